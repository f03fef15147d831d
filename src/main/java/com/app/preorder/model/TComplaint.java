/*
 * Holds one complaint as parsed by Jackson: who filed it, title, description, a seen flag, a type
 * with English and Arabic labels, a related order reference and three timestamps. Several fields
 * are named for the complainant while their JSON keys name the user, so the keys, not the field
 * names, decide what is read. Unknown keys are ignored. Unlike TAddress it offers no locale-based
 * label method, so callers pick s_type_name_ar or s_type_name_en themselves.
 */
package com.app.preorder.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Database Table : TComplaint
 *
 *
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TComplaint extends BaseModel {

    @JsonProperty("pk_i_id")
    private int pkIId;

    /**
     * The JSON key fk_i_user_id fills fk_i_complainant_id, and likewise s_user_image and
     * s_user_name fill the complainant image and name; changing one of these keys would leave its
     * field null.
     */
    @JsonProperty("fk_i_user_id")
    private String fk_i_complainant_id;

    @JsonProperty("s_user_image")
    private String s_complainant_image;

    @JsonProperty("s_user_name")
    private String s_complainant_name;

    @JsonProperty("s_title")
    private String s_title;

    @JsonProperty("s_description")
    private String s_description;

    /**
     * Defaults to false when the key is missing, so an absent value reads the same as not yet
     * seen.
     */
    @JsonProperty("b_seen")
    private boolean b_seen;

    /**
     * The phone is keyed as s_user_phone and keeps that name in Java, unlike the complainant
     * fields above.
     */
    @JsonProperty("s_user_phone")
    private String s_user_phone;

    @JsonProperty("s_type_name_en")
    private String s_type_name_en;

    @JsonProperty("s_type_name_ar")
    private String s_type_name_ar;

    /**
     * The type id is held as a String, unlike the int ids of the other models, so comparing it
     * with those ids needs a conversion.
     */
    @JsonProperty("fk_i_type_id")
    private String fk_i_type_id;

    /**
     * Kept as plain text; nothing in this class links it to an order model.
     */
    @JsonProperty("s_order")
    private String s_order;

    /**
     * Dates are parsed from year-month-day then 24-hour time with seconds, read with US locale
     * rules; missing keys leave the fields null.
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

    public String getS_complainant_image() {
        return s_complainant_image;
    }

    public void setS_complainant_image(String s_complainant_image) {
        this.s_complainant_image = s_complainant_image;
    }

    public int getPkIId() {
        return pkIId;
    }

    public void setPkIId(int pkIId) {
        this.pkIId = pkIId;
    }

    public String getS_complainant_name() {
        return s_complainant_name;
    }

    public void setS_complainant_name(String s_complainant_name) {
        this.s_complainant_name = s_complainant_name;
    }

    public String getFk_i_complainant_id() {
        return fk_i_complainant_id;
    }

    public void setFk_i_complainant_id(String fk_i_complainant_id) {
        this.fk_i_complainant_id = fk_i_complainant_id;
    }

    public String getS_title() {
        return s_title;
    }

    public void setS_title(String s_title) {
        this.s_title = s_title;
    }

    public String getS_description() {
        return s_description;
    }

    public void setS_description(String s_description) {
        this.s_description = s_description;
    }

    public boolean isB_seen() {
        return b_seen;
    }

    public void setB_seen(boolean b_seen) {
        this.b_seen = b_seen;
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

    public String getS_type_name_ar() {
        return s_type_name_ar;
    }

    public void setS_type_name_ar(String s_type_name_ar) {
        this.s_type_name_ar = s_type_name_ar;
    }

    public String getS_type_name_en() {
        return s_type_name_en;
    }

    public void setS_type_name_en(String s_type_name_en) {
        this.s_type_name_en = s_type_name_en;
    }

    public String getFk_i_type_id() {
        return fk_i_type_id;
    }

    public void setFk_i_type_id(String fk_i_type_id) {
        this.fk_i_type_id = fk_i_type_id;
    }

    public String getS_user_phone() {
        return s_user_phone;
    }

    public void setS_user_phone(String s_user_phone) {
        this.s_user_phone = s_user_phone;
    }

    public String getS_order() {
        return s_order;
    }

    public void setS_order(String s_order) {
        this.s_order = s_order;
    }
}
