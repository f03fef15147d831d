/*
 * Holds one selectable option with Arabic and English names, a price and a group reference, bound
 * to JSON through Jackson. The name shown to the user comes from getNameWithLang, which asks
 * LocaleHelper whether Arabic is active and returns the matching name field.
 */
package com.app.preorder.model;

import com.app.preorder.helper.LocaleHelper;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TOptions extends  BaseModel {

    @JsonProperty("pk_i_id")
    private int pkIId;

    @JsonProperty("fk_i_group_id")
    private int fk_i_group_id;

    @JsonProperty("s_name_ar")
    private String s_name_ar;

    @JsonProperty("s_name_en")
    private String s_name_en;

    @JsonProperty("d_price")
    private double d_price;

    @JsonProperty("b_enabled")
    private boolean bEnabled;

    /**
     * This is the group name as sent in the payload, kept apart from fk_i_group_id; the
     * four-argument constructor fills neither of them.
     */
    @JsonProperty("s_group")
    private String s_group;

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
     * Builds an option in code from only its id, both names and its price. The group id stays 0,
     * enabled stays false, and the group name and all dates stay null.
     */
    public TOptions(int pkIId, String s_name_ar, String s_name_en, double d_price) {
        this.pkIId = pkIId;
        this.s_name_ar = s_name_ar;
        this.s_name_en = s_name_en;
        this.d_price = d_price;
    }

    /**
     * Jackson needs this no-argument constructor to create instances, because the other
     * constructor carries no creator annotation.
     */
    public TOptions() {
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
     * Picks the name on every call rather than caching it, so a language switch shows on the next
     * call. There is no fallback, so a null Arabic name yields null even when an English name
     * exists.
     */
    public String getNameWithLang(){
        if (LocaleHelper.ISlocaleArabic())
            return getS_name_ar();
        else
            return getS_name_en();
    }

}
