/*
 * Represents an options group read from JSON that holds a list of TOptions under the "options"
 * key, along with Arabic and English names, a meal id and meal string, an enabled flag and three
 * dates. It matches TGroup's layout but has no fk_i_group_id field. Jackson fills fields from
 * their snake_case keys and skips unknown ones. getNameWithLang picks the name for the current
 * locale through LocaleHelper.
 */
package com.app.preorder.model;

import com.app.preorder.helper.LocaleHelper;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Keys with no matching property are ignored rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TGroupOptions extends BaseModel {
    @JsonProperty("pk_i_id")
    private int pkIId;
    @JsonProperty("s_name_ar")
    private String s_name_ar;
    @JsonProperty("s_name_en")
    private String s_name_en;
    /**
     * Holds the TOptions read from the "options" key. It stays null when that key is absent.
     */
    @JsonProperty("options")
    private List<TOptions> tOptionsList;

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

    public String getS_meal() {
        return s_meal;
    }

    public void setS_meal(String s_meal) {
        this.s_meal = s_meal;
    }

    @JsonProperty("s_meal")
    private String s_meal;

    public int getFk_i_meal_id() {
        return fk_i_meal_id;
    }

    public void setFk_i_meal_id(int fk_i_meal_id) {
        this.fk_i_meal_id = fk_i_meal_id;
    }

    @JsonProperty("fk_i_meal_id")
    private int fk_i_meal_id;

    public boolean isbEnabled() {
        return bEnabled;
    }

    public void setbEnabled(boolean bEnabled) {
        this.bEnabled = bEnabled;
    }

    public java.util.Date getDtCreatedDate() {
        return dtCreatedDate;
    }

    public void setDtCreatedDate(java.util.Date dtCreatedDate) {
        this.dtCreatedDate = dtCreatedDate;
    }

    public java.util.Date getDtDeletedDate() {
        return dtDeletedDate;
    }

    public void setDtDeletedDate(java.util.Date dtDeletedDate) {
        this.dtDeletedDate = dtDeletedDate;
    }

    public java.util.Date getDtModifiedDate() {
        return dtModifiedDate;
    }

    public void setDtModifiedDate(java.util.Date dtModifiedDate) {
        this.dtModifiedDate = dtModifiedDate;
    }

    /**
     * Bound to the b_enabled key even though the field and its accessors are spelled bEnabled.
     */
    @JsonProperty("b_enabled")
    private boolean bEnabled;
    /**
     * Dates arrive as text in the "yyyy-MM-dd HH:mm:ss" pattern with a US locale, and text in any
     * other shape fails to parse.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING,locale = "US")
    @JsonProperty("dt_created_date")
    private java.util.Date dtCreatedDate;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING,locale = "US")
    @JsonProperty("dt_deleted_date")
    private java.util.Date dtDeletedDate;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING,locale = "US")
    @JsonProperty("dt_modified_date")
    private java.util.Date dtModifiedDate;

    /**
     * The English name comes before the Arabic one, opposite to the field order, so a caller that
     * swaps them gets the wrong name for each locale. The options list is stored by reference, not
     * copied.
     */
    public TGroupOptions(int pkIId, String s_name_en, String s_name_ar, List<TOptions> tOptionsList) {
        this.pkIId = pkIId;
        this.s_name_en = s_name_en;
        this.s_name_ar = s_name_ar;
        this.tOptionsList = tOptionsList;
    }

    public TGroupOptions() {
    }

    /**
     * Returns the same list object held by this instance, which may be null if it was never set.
     */
    public List<TOptions> gettOptionsList() {
        return tOptionsList;
    }

    public void settOptionsList(List<TOptions> tOptionsList) {
        this.tOptionsList = tOptionsList;
    }

    /**
     * Returns s_name_ar when LocaleHelper reports Arabic and s_name_en otherwise; a null in the
     * chosen field is passed back unchanged.
     */
    public String getNameWithLang() {
        if (LocaleHelper.ISlocaleArabic())
            return getS_name_ar();
        return getS_name_en();

    }
}
