/*
 * Holds a meal category from JSON: an id, English and Arabic names, an item count, an enabled flag
 * and three timestamps, mapped by Jackson through the snake_case keys. The no-argument constructor
 * lets Jackson instantiate it. The three-argument constructor builds a category from only an id
 * and names. toString returns getNameWithLang, so anywhere the object is turned into text shows
 * the name for the current locale.
 */
package com.app.preorder.model;

import com.app.preorder.helper.LocaleHelper;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Unknown keys are ignored instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TMealCategory extends BaseModel {

    @JsonProperty("pk_i_id")
    private int pkIId;

    @JsonProperty("s_name_en")
    private String s_name_en;
    @JsonProperty("s_name_ar")
    private String s_name_ar;

    /**
     * Kept as sent. The class never counts items itself, and an absent key leaves 0.
     */
    @JsonProperty("i_items_count")
    private int i_items_count;

    @JsonProperty("b_enabled")
    private boolean bEnabled;
    /**
     * Dates travel as text in this pattern; a different layout makes Jackson reject the value.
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


    /**
     * Only the id and names are set here, so the count is 0, enabled is false and every date is
     * null until set.
     */
    public TMealCategory(int pkIId, String s_name_en, String s_name_ar) {
        this.pkIId = pkIId;
        this.s_name_en = s_name_en;
        this.s_name_ar = s_name_ar;
    }

    public TMealCategory() {
    }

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

    public int getI_items_count() {
        return i_items_count;
    }

    public void setI_items_count(int i_items_count) {
        this.i_items_count = i_items_count;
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
     * The locale is checked on each call. A missing name in the chosen language gives null, and
     * toString then returns null too.
     */
    public String getNameWithLang() {
        if (LocaleHelper.ISlocaleArabic())
            return getS_name_ar();
        else return getS_name_en();
    }

    @Override
    public String toString() {
        return getNameWithLang();
    }
}
