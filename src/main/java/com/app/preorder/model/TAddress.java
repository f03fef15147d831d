/*
 * Holds one saved address parsed by Jackson: its text, longitude and latitude, a type reference
 * with English and Arabic labels, an enabled flag and three timestamps. JsonProperty binds each
 * private field to its snake_case JSON key, and unknown keys are ignored. Besides the mapped data
 * it carries b_sellected, a per-instance flag that code sets. getTypeNameWithLang picks the label
 * matching the current locale.
 */
package com.app.preorder.model;

import com.app.preorder.helper.LocaleHelper;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Database Table : TAddress
 *
 *
 *
 */


@JsonIgnoreProperties(ignoreUnknown = true)
public class TAddress  extends BaseModel{

    @JsonProperty("pk_i_id")
    private int pkIId;

    @JsonProperty("s_address")
    private String s_address;

    @JsonProperty("d_longitude")//double
    private double d_longitude;

    @JsonProperty("d_latitude")//double
    private double d_latitude;

    @JsonProperty("fk_i_type_id")
    private int fk_i_type_id;

    @JsonProperty("s_type_name_en")
    private String s_type_name_en;

    @JsonProperty("s_type_name_ar")
    private String s_type_name_ar;

    @JsonProperty("b_enabled")
    private boolean b_enabled;

    /**
     * Has no JsonProperty and starts false on every new address until setB_sellected changes it;
     * it is package-private and not transient, so Java serialization of the object keeps its
     * value.
     */
    boolean  b_sellected = false;

    public boolean isB_sellected() {
        return b_sellected;
    }

    public void setB_sellected(boolean b_sellected) {
        this.b_sellected = b_sellected;
    }

    /**
     * Parsed from text laid out as year-month-day then 24-hour time with seconds, read with US
     * locale rules; a missing key leaves the field null.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", locale = "US")
    @JsonProperty(value="dt_created_date")
    private Date dtCreatedDate;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", locale = "US")
    @JsonProperty(value = "dt_modified_date")
    private Date dtModifiedDate;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", locale = "US")
    @JsonProperty(value = "dt_deleted_date")
    private Date dtDeletedDate;


    /***************Getters / Setters**********************/
    public int getPkIId() {
        return pkIId;
    }

    public void setPkIId(int pkIId) {
        this.pkIId = pkIId;
    }

    /**
     * Coordinates are primitive doubles, so an address sent without them reads as 0.0, 0.0 rather
     * than null.
     */
    public double getD_longitude() {
        return d_longitude;
    }

    public void setD_longitude(double d_longitude) {
        this.d_longitude = d_longitude;
    }

    public double getD_latitude() {
        return d_latitude;
    }

    public void setD_latitude(double d_latitude) {
        this.d_latitude = d_latitude;
    }

    public String getS_address() {
        return s_address;
    }

    public void setS_address(String s_address) {
        this.s_address = s_address;
    }

    public String getS_type_name_en() {
        return s_type_name_en;
    }

    public void setS_type_name_en(String s_type_name_en) {
        this.s_type_name_en = s_type_name_en;
    }

    public String getS_type_name_ar() {
        return s_type_name_ar;
    }

    public void setS_type_name_ar(String s_type_name_ar) {
        this.s_type_name_ar = s_type_name_ar;
    }

    public int getFk_i_type_id() {
        return fk_i_type_id;
    }

    public void setFk_i_type_id(int fk_i_type_id) {
        this.fk_i_type_id = fk_i_type_id;
    }

    public boolean isB_enabled() {
        return b_enabled;
    }

    public void setB_enabled(boolean b_enabled) {
        this.b_enabled = b_enabled;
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

    /**
     *
     * @return label of type address using local lang
     */
    public String getTypeNameWithLang(){
        // Returns s_type_name_ar when LocaleHelper.ISlocaleArabic() is true, else s_type_name_en,
        // with no fallback if the chosen label is null.
        return (LocaleHelper.ISlocaleArabic())?getS_type_name_ar():getS_type_name_en();
    }

}
