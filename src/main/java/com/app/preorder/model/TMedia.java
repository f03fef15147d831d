/*
 * Records one media file entry from JSON: its own id, the id of the record it belongs to, a file
 * name, a file type string, an enabled flag and three timestamps. Jackson builds it through the
 * implicit no-argument constructor and then sets the annotated fields. No method does more than
 * read or write a single field.
 */
package com.app.preorder.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Unknown keys are skipped, so extra server fields do not break loading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TMedia extends BaseModel {

    @JsonProperty("pk_i_id")
    private int pkIId;

    /**
     * An absent key gives 0. Nothing in the class says which kind of record this id points to.
     */
    @JsonProperty("fk_i_model_id")
    private int fk_i_model_id;

    @JsonProperty("s_name")
    private String s_name;

    /**
     * Kept as free text; no set of allowed types is checked here.
     */
    @JsonProperty("e_file_type")
    private String e_file_type;

    @JsonProperty("b_enabled")
    private boolean bEnabled;
    /**
     * The timestamps are text in this pattern with a 24-hour clock and Jackson's default time
     * zone.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, locale = "US", pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonProperty("dt_created_date")
    private Date dtCreatedDate;
    @JsonFormat(shape = JsonFormat.Shape.STRING, locale = "US", pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonProperty("dt_deleted_date")
    private Date dtDeletedDate;
    @JsonFormat(shape = JsonFormat.Shape.STRING, locale = "US", pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonProperty("dt_modified_date")
    private Date dtModifiedDate;

    public int getPkIId() {
        return pkIId;
    }

    public void setPkIId(int pkIId) {
        this.pkIId = pkIId;
    }

    public String getE_file_type() {
        return e_file_type;
    }

    public void setE_file_type(String e_file_type) {
        this.e_file_type = e_file_type;
    }

    public String getS_name() {
        return s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public int getFk_i_model_id() {
        return fk_i_model_id;
    }

    public void setFk_i_model_id(int fk_i_model_id) {
        this.fk_i_model_id = fk_i_model_id;
    }

    public boolean isbEnabled() {
        return bEnabled;
    }

    public void setbEnabled(boolean bEnabled) {
        this.bEnabled = bEnabled;
    }

    public Date getDtCreatedDate() {
        return dtCreatedDate;
    }

    public void setDtCreatedDate(Date dtCreatedDate) {
        this.dtCreatedDate = dtCreatedDate;
    }

    public Date getDtDeletedDate() {
        return dtDeletedDate;
    }

    public void setDtDeletedDate(Date dtDeletedDate) {
        this.dtDeletedDate = dtDeletedDate;
    }

    public Date getDtModifiedDate() {
        return dtModifiedDate;
    }

    public void setDtModifiedDate(Date dtModifiedDate) {
        this.dtModifiedDate = dtModifiedDate;
    }
}
