/*
 * Holds one addition row read from or written to JSON by Jackson: English and Arabic names, a
 * price, a group reference, an enabled flag and created, modified and deleted timestamps. Each
 * JsonProperty ties a Java field to a snake_case JSON key, so renaming a field is harmless but
 * changing a key breaks the mapping. JSON keys that match no field are skipped instead of failing
 * the parse. getNameWithLang picks one of the two names from the current locale check.
 */
package com.app.preorder.model;

import com.app.preorder.helper.LocaleHelper;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Database Table : TAdditions
 *
 *
 *
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class TAdditions extends BaseModel{

    @JsonProperty("pk_i_id")
    private int pkIId;

    @JsonProperty("s_name_en")
    private String s_name_en;

    @JsonProperty("s_name_ar")/// language
    private String s_name_ar;

    @JsonProperty("d_price") //double
    private double d_price;

    @JsonProperty("fk_i_group_id")
    private int fk_i_group_id;

    @JsonProperty("s_group")
    private String s_group;

    @JsonProperty("b_enabled")
    private boolean bEnabled;

    /**
     * Dates travel as text laid out as year-month-day then 24-hour time with seconds; text in
     * another layout makes Jackson fail the parse, and a missing key leaves the field null.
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


    /**
     * Fills only the id, both names and the price; the group id, enabled flag and dates keep their
     * defaults of 0, false and null until set.
     */
    public TAdditions(int pkIId, String s_name_ar, String s_name_en, double d_price)
    {
        this.pkIId = pkIId;
        this.s_name_ar = s_name_ar;
        this.s_name_en = s_name_en;
        this.d_price = d_price;
    }

    /**
     * Jackson needs this no-argument constructor to create the object before filling its fields
     * from JSON.
     */
    public TAdditions()
    {

    }
    /***************Getters / Setters**********************/
    public int getPkIId() {
        return pkIId;
    }

    public void setPkIId(int pkIId) {
        this.pkIId = pkIId;
    }

    public String getS_name_ar() {
        return s_name_ar;
    }

    public void setS_name_ar(String s_name_ar) {
        this.s_name_ar = s_name_ar;
    }

    public String getS_name_en() {
        return s_name_en;
    }

    public void setS_name_en(String s_name_en) {
        this.s_name_en = s_name_en;
    }

    public String getS_group() {
        return s_group;
    }

    public void setS_group(String s_group) {
        this.s_group = s_group;
    }

    public double getD_price() {
        return d_price;
    }

    public void setD_price(double d_price) {
        this.d_price = d_price;
    }

    public int getFk_i_group_id() {
        return fk_i_group_id;
    }

    public void setFk_i_group_id(int fk_i_group_id) {
        this.fk_i_group_id = fk_i_group_id;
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



    /**
     *
     * @return name selected using local lang
     */
    public String getNameWithLang(){
        // Returns the Arabic name when LocaleHelper.ISlocaleArabic() is true, otherwise the
        // English one; either may be null if its key was absent, since nothing here falls back to
        // the other.
        return (LocaleHelper.ISlocaleArabic())?getS_name_ar():getS_name_en();
    }

}
