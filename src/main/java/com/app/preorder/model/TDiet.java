/*
 * Represents a diet entry read from JSON, with an id, Arabic and English names, and three date
 * fields kept as text; getNameWithLang picks the name for the current locale through LocaleHelper,
 * and toString returns that same name.
 */
package com.app.preorder.model;

import com.app.preorder.helper.LocaleHelper;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys in the payload are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TDiet extends BaseModel {
    @JsonProperty("pk_i_id")
    private int pk_i_id;
    @JsonProperty("s_name_ar")
    private String s_name_ar;
    @JsonProperty("s_name_en")
    private String s_name_en;
    /**
     * The field is declared as String, so the received text is stored as is and the pattern does
     * not turn it into a date object.
     */
    @JsonProperty("dt_created_date")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING,locale = "US")
    private String dtCreatedDate;
    @JsonProperty("dt_deleted_date")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING,locale = "US")
    private String dtDeletedDate;
    @JsonProperty("dt_modified_date")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING,locale = "US")
    private String dtModifiedDate;

    /**
     * Copies s_name_ar into both name fields, so the name shows the same in either locale; new
     * TDiet(5, "x") reports "x" for Arabic and English alike.
     */
    public TDiet(int pk_i_id, String s_name_ar) {
        this.pk_i_id = pk_i_id;
        this.s_name_ar = s_name_ar;
        this.s_name_en = s_name_ar;
    }

    public TDiet() {
    }

    public int getPk_i_id() {
        return pk_i_id;
    }

    public void setPk_i_id(int pk_i_id) {
        this.pk_i_id = pk_i_id;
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

    public String getDtCreatedDate() {
        return dtCreatedDate;
    }

    public void setDtCreatedDate(String dtCreatedDate) {
        this.dtCreatedDate = dtCreatedDate;
    }

    public String getDtDeletedDate() {
        return dtDeletedDate;
    }

    public void setDtDeletedDate(String dtDeletedDate) {
        this.dtDeletedDate = dtDeletedDate;
    }

    public String getDtModifiedDate() {
        return dtModifiedDate;
    }

    public void setDtModifiedDate(String dtModifiedDate) {
        this.dtModifiedDate = dtModifiedDate;
    }

    /**
     * Picks s_name_ar under an Arabic locale and s_name_en otherwise, and returns null if the
     * chosen field is unset.
     */
    public String getNameWithLang() {
        if (LocaleHelper.ISlocaleArabic())
            return getS_name_ar();
        return getS_name_en();

    }

    /**
     * Delegates to getNameWithLang, so the printed text follows the current locale.
     */
    @Override
    public String toString() {
        return getNameWithLang();
    }
}
