/*
 * Holds one offer record bound to JSON through Jackson, pairing a meal reference with old and new
 * prices, a discount rate and a validity window. The accessors only copy values in and out. No
 * method derives the new price or the rate from the others, so each is taken exactly as sent. The
 * from and to dates use a date-only pattern, while the audit dates also carry a time.
 */
package com.app.preorder.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Keys not declared in this class are skipped during deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TOffer extends BaseModel {

    @JsonProperty("pk_i_id")
    private int pkIId;

    @JsonProperty("s_meal")
    private String s_meal;

    @JsonProperty("s_name_en")
    private String s_name_en;

    /**
     * Prices and the rate are doubles, so absent keys read as 0.0 and decimal amounts are held as
     * binary floating point.
     */
    @JsonProperty("d_old_price")
    private double d_old_price;

    @JsonProperty("d_new_price")
    private double d_new_price;

    @JsonProperty("d_discount_rate")
    private double d_discount_rate;

    @JsonProperty("fk_i_meal_id")
    private int fk_i_meal_id;

    @JsonProperty("b_enabled")
    private boolean bEnabled;

    /**
     * Only year, month and day are parsed, so the time part of the resulting Date is midnight in
     * whatever zone the mapper uses, since no zone is set here.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, locale = "US", pattern = "yyyy-MM-dd")
    @JsonProperty("dt_from_date")
    private Date dt_from_date;

    @JsonFormat(shape = JsonFormat.Shape.STRING, locale = "US", pattern = "yyyy-MM-dd")
    @JsonProperty("dt_to_date")
    private Date dt_to_date;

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
     * The JSON key is s_image, bound by the annotation on this field. The accessors below use the
     * name s_offer_image, so code reads this value through getS_offer_image.
     */
    @JsonProperty("s_image")
    private String s_image;

    public int getPkIId() {
        return pkIId;
    }

    public void setPkIId(int pkIId) {
        this.pkIId = pkIId;
    }

    public String getS_meal() {
        return s_meal;
    }

    public void setS_meal(String s_meal) {
        this.s_meal = s_meal;
    }

    public String getS_name_en() {
        return s_name_en;
    }

    public void setS_name_en(String s_name_en) {
        this.s_name_en = s_name_en;
    }

    public double getD_old_price() {
        return d_old_price;
    }

    public void setD_old_price(double d_old_price) {
        this.d_old_price = d_old_price;
    }

    public double getD_new_price() {
        return d_new_price;
    }

    public void setD_new_price(double d_new_price) {
        this.d_new_price = d_new_price;
    }

    public double getD_discount_rate() {
        return d_discount_rate;
    }

    public void setD_discount_rate(double d_discount_rate) {
        this.d_discount_rate = d_discount_rate;
    }

    public int getFk_i_meal_id() {
        return fk_i_meal_id;
    }

    public void setFk_i_meal_id(int fk_i_meal_id) {
        this.fk_i_meal_id = fk_i_meal_id;
    }

    public boolean isbEnabled() {
        return bEnabled;
    }

    public void setbEnabled(boolean bEnabled) {
        this.bEnabled = bEnabled;
    }

    public Date getDt_from_date() {
        return dt_from_date;
    }

    public void setDt_from_date(Date dt_from_date) {
        this.dt_from_date = dt_from_date;
    }

    public Date getDt_to_date() {
        return dt_to_date;
    }

    public void setDt_to_date(Date dt_to_date) {
        this.dt_to_date = dt_to_date;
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

    public String getS_offer_image() {
        return s_image;
    }

    public void setS_offer_image(String s_offer_image) {
        this.s_image = s_offer_image;
    }
}
