/*
 * Holds one ingredient record that Jackson reads from or writes to JSON, using the snake_case keys
 * in the @JsonProperty annotations. Jackson builds it through the no-argument constructor and then
 * fills the annotated fields. Other code can build a light copy with only an id and both names.
 * getNameWithLang picks the Arabic or English name from LocaleHelper at call time, and toString
 * returns that choice, so the shown text follows a later locale change.
 */
package com.app.preorder.model;

import com.app.preorder.helper.LocaleHelper;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Unknown keys in the incoming JSON are skipped instead of failing the whole parse, so extra
 * fields from the server do not stop loading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TIngredient extends BaseModel {

    @JsonProperty("pk_i_id")
    private long pkIId;

    @JsonProperty("s_name_en")
    private String s_name_en;
    @JsonProperty("s_name_ar")
    private String s_name_ar;

    @JsonProperty("i_items_count")
    private int i_items_count;

    @JsonProperty("b_enabled")
    private boolean bEnabled;
    /**
     * These dates travel as text in this pattern, with a 24-hour clock; text in any other layout
     * makes Jackson fail to parse the object.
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
     * Sets only the id and the two names, so the count stays 0, enabled stays false and the three
     * dates stay null.
     */
    public TIngredient(long pkIId, String s_name_en, String s_name_ar) {
        this.pkIId = pkIId;
        this.s_name_en = s_name_en;
        this.s_name_ar = s_name_ar;
    }

    public TIngredient() {
    }

    public long getPkIId() {
        return pkIId;
    }

    public void setPkIId(long pkIId) {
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
     * Reads the locale on every call rather than once. It returns null when the chosen language's
     * name was never set, with no fallback to the other language.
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
