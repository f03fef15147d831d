/*
 * Carries one invoice as exchanged in JSON through Jackson: its number, the restaurant as both a
 * name and an id, several money amounts, a rate, an enabled flag, three timestamps and the nested
 * order. No constructor is declared, so Jackson uses the implicit no-argument one and then fills
 * the annotated fields. Nothing in the class computes or cross-checks the amounts. Each value is
 * whatever the JSON or a setter last stored.
 */
package com.app.preorder.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Extra keys the server sends are ignored instead of raising an error, so new fields do not break
 * parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TInvoices extends BaseModel {

    /**
     * The id is an int here, while TIngredient uses a long. A missing key leaves 0.
     */
    @JsonProperty("pk_i_id")
    private int pkIId;

    @JsonProperty("s_invoice_number")
    private String s_invoice_number;

    @JsonProperty("s_restaurant")
    private String s_restaurant;

    /**
     * The restaurant id and the restaurant name are separate keys, and nothing here checks that
     * they refer to the same restaurant.
     */
    @JsonProperty("fk_i_restaurant_id")
    private int fk_i_restaurant_id;

    /**
     * The money amounts are plain doubles, so arithmetic on them can show binary rounding; for
     * example, 0.1 + 0.2 gives 0.30000000000000004. A key missing from the JSON leaves 0.0, which
     * cannot be told apart from a real zero.
     */
    @JsonProperty("d_total_price")
    private double d_total_price;

    @JsonProperty("d_total_price_after_discount")
    private double d_total_price_after_discount;

    @JsonProperty("d_delivery_fees")
    private double d_delivery_fees;

    @JsonProperty("d_paid_amount")
    private double d_paid_amount;

    @JsonProperty("d_remain_amount")
    private double d_remain_amount;

    /**
     * Stored exactly as received; no method in this class applies it to any of the amounts.
     */
    @JsonProperty("d_current_application_rate")
    private double d_current_application_rate;

    /**
     * False when the key is absent, because the primitive keeps its default.
     */
    @JsonProperty("b_enabled")
    private boolean bEnabled;
    /**
     * Parsed and written as text in this pattern. No time zone is named, so Jackson converts with
     * its configured default zone.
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
     * The nested object under the order key becomes a TOrder. When that key is absent or null, the
     * field stays null, so callers of gettOrder must check for it.
     */
    @JsonProperty("order")
    private TOrder tOrder;

    public int getPkIId() {
        return pkIId;
    }

    public void setPkIId(int pkIId) {
        this.pkIId = pkIId;
    }

    public String getS_invoice_number() {
        return s_invoice_number;
    }

    public void setS_invoice_number(String s_invoice_number) {
        this.s_invoice_number = s_invoice_number;
    }

    public String getS_restaurant() {
        return s_restaurant;
    }

    public void setS_restaurant(String s_restaurant) {
        this.s_restaurant = s_restaurant;
    }

    public int getFk_i_restaurant_id() {
        return fk_i_restaurant_id;
    }

    public void setFk_i_restaurant_id(int fk_i_restaurant_id) {
        this.fk_i_restaurant_id = fk_i_restaurant_id;
    }

    public double getD_total_price() {
        return d_total_price;
    }

    public void setD_total_price(double d_total_price) {
        this.d_total_price = d_total_price;
    }

    public double getD_total_price_after_discount() {
        return d_total_price_after_discount;
    }

    public void setD_total_price_after_discount(double d_total_price_after_discount) {
        this.d_total_price_after_discount = d_total_price_after_discount;
    }

    public double getD_delivery_fees() {
        return d_delivery_fees;
    }

    public void setD_delivery_fees(double d_delivery_fees) {
        this.d_delivery_fees = d_delivery_fees;
    }

    public double getD_paid_amount() {
        return d_paid_amount;
    }

    public void setD_paid_amount(double d_paid_amount) {
        this.d_paid_amount = d_paid_amount;
    }

    public double getD_remain_amount() {
        return d_remain_amount;
    }

    public void setD_remain_amount(double d_remain_amount) {
        this.d_remain_amount = d_remain_amount;
    }

    public double getD_current_application_rate() {
        return d_current_application_rate;
    }

    public void setD_current_application_rate(double d_current_application_rate) {
        this.d_current_application_rate = d_current_application_rate;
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

    public TOrder gettOrder() {
        return tOrder;
    }

    public void settOrder(TOrder tOrder) {
        this.tOrder = tOrder;
    }
}
