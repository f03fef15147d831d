/*
 * Holds one order as exchanged in JSON through Jackson: identifiers, totals, delivery details,
 * status strings, audit dates, and nested line items, user and address. Status-like values are
 * kept as raw strings. The two nested enums offer case-insensitive lookups from a string to a
 * constant, each with its own fallback. The delivery method has an Arabic and an English name, and
 * getdelivery_methodWithLang chooses between them through LocaleHelper. Every other method only
 * reads or writes one field.
 */
package com.app.preorder.model;

import com.app.preorder.helper.LocaleHelper;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

/**
 * Undeclared keys in the order JSON are skipped instead of causing a failure.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TOrder extends BaseModel {
    @JsonProperty("pk_i_id")
    private int pkIId;

    @JsonProperty("s_order_number")
    private String s_order_number;

    @JsonProperty("s_user")
    private String s_user;

    @JsonProperty("s_restaurant")
    private String s_restaurant;

    @JsonProperty("s_payment_way")
    private String s_payment_way;

    /**
     * This is the quantity as sent in the payload; it is not recomputed from the details list.
     */
    @JsonProperty("i_total_quantity")
    private int i_total_quantity;

    @JsonProperty("fk_i_user_id")
    private int fk_i_user_id;

    @JsonProperty("fk_i_restaurant_id")
    private int fk_i_restaurant_id;

    /**
     * Held as a long rather than an int, so ids beyond the int range fit; an absent key reads as
     * 0.
     */
    @JsonProperty("i_delivery_order_id")
    private long i_delivery_order_id;

    @JsonProperty("s_delivery_status")
    private String s_delivery_status;

    @JsonProperty("e_delivery_status")
    private String e_delivery_status;

    @JsonProperty("b_provider_delivery")
    private boolean b_provider_delivery;

    /**
     * The total, discounted total, delivery fees and delivery price are separate doubles from the
     * payload; nothing here adds them up or checks one against another.
     */
    @JsonProperty("d_total_price")
    private double d_total_price;

    @JsonProperty("d_total_price_after_discount")
    private double d_total_price_after_discount;

    @JsonProperty("d_delivery_fees")
    private double d_delivery_fees;

    /**
     * The status is kept as a raw string, and any text sent is stored unchanged.
     * STATUS_ORDER.getValueOf is the lookup that turns such a string into a constant.
     */
    @JsonProperty("e_status")
    private String e_status;

    @JsonProperty("b_enabled")
    private boolean bEnabled;

    @JsonProperty("fk_i_delivery_method_id")
    private int fk_i_delivery_method_id;

    @JsonProperty("s_delivery_method_ar")
    private String s_delivery_method_ar;

    @JsonProperty("s_delivery_method_en")
    private String s_delivery_method_en;

    /**
     * Coordinates are doubles, so a missing key gives 0.0, which cannot be told apart from a real
     * zero coordinate.
     */
    @JsonProperty("d_user_latitude")
    private double d_user_latitude;

    @JsonProperty("d_user_longitude")
    private double d_user_longitude;

    @JsonProperty("d_delivery_price")
    private double d_delivery_price;

    @JsonProperty("s_delivery_driver_phone")
    private String s_delivery_driver_phone;

    @JsonProperty("s_delivery_driver_name")
    private String s_delivery_driver_name;

    /**
     * Uses the same fixed pattern as the other audit dates; a string in another layout makes
     * deserialization of the whole order fail.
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
     * Holds the line items under the "details" key. The list is null when the key is absent. Its
     * getter returns this same list, so changes to the returned list change this order.
     */
    @JsonProperty("details")
    private List<TOrder_Details> tOrder_details;

    /**
     * The nested user is parsed from the "user" object and stays null if that key is absent.
     */
    @JsonProperty("user")
    private TUser user;

    /**
     * Jackson fills this through the annotated field even though this class offers no setter for
     * it.
     */
    @JsonProperty("user_address")
    private TAddress tUserAddress;

    @JsonProperty("fk_i_car_id")
    private int fk_i_car_id;

    public int getPkIId() {
        return pkIId;
    }

    public void setPkIId(int pkIId) {
        this.pkIId = pkIId;
    }

    public String getS_order_number() {
        return s_order_number;
    }

    public void setS_order_number(String s_order_number) {
        this.s_order_number = s_order_number;
    }

    public String getS_user() {
        return s_user;
    }

    public void setS_user(String s_user) {
        this.s_user = s_user;
    }

    public String getS_restaurant() {
        return s_restaurant;
    }

    public void setS_restaurant(String s_restaurant) {
        this.s_restaurant = s_restaurant;
    }

    public String getS_payment_way() {
        return s_payment_way;
    }

    public void setS_payment_way(String s_payment_way) {
        this.s_payment_way = s_payment_way;
    }

    public int getFk_i_user_id() {
        return fk_i_user_id;
    }

    public void setFk_i_user_id(int fk_i_user_id) {
        this.fk_i_user_id = fk_i_user_id;
    }

    public int getFk_i_restaurant_id() {
        return fk_i_restaurant_id;
    }

    public void setFk_i_restaurant_id(int fk_i_restaurant_id) {
        this.fk_i_restaurant_id = fk_i_restaurant_id;
    }

    public long getI_delivery_order_id() {
        return i_delivery_order_id;
    }

    public void setI_delivery_order_id(long i_delivery_order_id) {
        this.i_delivery_order_id = i_delivery_order_id;
    }

    public String getS_delivery_status() {
        return s_delivery_status;
    }

    public void setS_delivery_status(String s_delivery_status) {
        this.s_delivery_status = s_delivery_status;
    }

    public String getE_delivery_status() {
        return e_delivery_status;
    }

    public void setE_delivery_status(String e_delivery_status) {
        this.e_delivery_status = e_delivery_status;
    }

    public boolean isB_provider_delivery() {
        return b_provider_delivery;
    }

    public void setB_provider_delivery(boolean b_provider_delivery) {
        this.b_provider_delivery = b_provider_delivery;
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

    public String getE_status() {
        return e_status;
    }

    public void setE_status(String e_status) {
        this.e_status = e_status;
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

    public List<TOrder_Details> gettOrder_details() {
        return tOrder_details;
    }

    public void settOrder_details(List<TOrder_Details> tOrder_details) {
        this.tOrder_details = tOrder_details;
    }

    public TUser getUser() {
        return user;
    }

    public void setUser(TUser user) {
        this.user = user;
    }

    public int getI_total_quantity() {
        return i_total_quantity;
    }

    public void setI_total_quantity(int i_total_quantity) {
        this.i_total_quantity = i_total_quantity;
    }

    /**
     * Returns the address parsed from user_address, or null when the payload had none.
     */
    public TAddress gettUserAddress() { return tUserAddress; }

    public int getFk_i_delivery_method_id() {
        return fk_i_delivery_method_id;
    }

    public void setFk_i_delivery_method_id(int fk_i_delivery_method_id) {
        this.fk_i_delivery_method_id = fk_i_delivery_method_id;
    }

    public String getS_delivery_method_ar() {
        return s_delivery_method_ar;
    }

    public void setS_delivery_method_ar(String s_delivery_method_ar) {
        this.s_delivery_method_ar = s_delivery_method_ar;
    }

    public double getD_delivery_price() {
        return d_delivery_price;
    }

    public void setD_delivery_price(double d_delivery_price) {
        this.d_delivery_price = d_delivery_price;
    }

    public String getS_delivery_driver_name() {
        return s_delivery_driver_name;
    }

    public void setS_delivery_driver_name(String s_delivery_driver_name) {
        this.s_delivery_driver_name = s_delivery_driver_name;
    }

    public String getS_delivery_driver_phone() {
        return s_delivery_driver_phone;
    }

    public void setS_delivery_driver_phone(String s_delivery_driver_phone) {
        this.s_delivery_driver_phone = s_delivery_driver_phone;
    }

    public double getD_user_latitude() {
        return d_user_latitude;
    }

    public void setD_user_latitude(double d_user_latitude) {
        this.d_user_latitude = d_user_latitude;
    }

    public double getD_user_longitude() {
        return d_user_longitude;
    }

    public void setD_user_longitude(double d_user_longitude) {
        this.d_user_longitude = d_user_longitude;
    }

    public String getS_delivery_method_en() {
        return s_delivery_method_en;
    }

    public void setS_delivery_method_en(String s_delivery_method_en) {
        this.s_delivery_method_en = s_delivery_method_en;
    }

    public int getFk_i_car_id() {
        return fk_i_car_id;
    }

    public void setFk_i_car_id(int fk_i_car_id) {
        this.fk_i_car_id = fk_i_car_id;
    }

    /**
     * Chooses the Arabic or English delivery method name on each call from the current
     * LocaleHelper answer; neither name falls back to the other when null.
     */
    public String getdelivery_methodWithLang()
    {
        if (LocaleHelper.ISlocaleArabic())
            return getS_delivery_method_ar();
        else
            return getS_delivery_method_en();
    }


    /**
     * Each constant's value is the exact text matched against. NONE holds the empty string and is
     * also the fallback.
     */
    public enum STATUS_ORDER{
        DELIVERED("DELIVERED"),
        PENDING("PENDING"),
        IN_PROGRESS("IN_PROGRESS"),
        IN_DELIVERY("IN_DELIVERY"),
        DONE("DONE"),
        CANCELLED("CANCELLED"),
        NONE("");
        String value;

        STATUS_ORDER(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
        /**
         * Compares the argument with each value in declaration order, ignoring case. For example,
         * "in_progress" returns IN_PROGRESS, "" returns NONE by match, and "SHIPPED" returns NONE
         * as the fallback. A null argument throws NullPointerException because equalsIgnoreCase is
         * called on it.
         */
        public static STATUS_ORDER getValueOf(String name) {
            for (STATUS_ORDER state : STATUS_ORDER.values()) {
                if (name.equalsIgnoreCase(state.getValue())) {
                    return state;
                }
            }
            return NONE;
        }
    }
    /**
     * Values are lowercase words without separators, and the lookup ignores case, so "OrderTaken"
     * matches ORDER_TAKEN.
     */
    public enum Delivary_STATUS_ORDER{
        ORDER_ACCEPTED("orderaccepted"),
        ORDER_TAKEN("ordertaken"),
        ORDER_DELIVERED("orderdelivered"),
        ORDER_CANCELLED("ordercancelled"),
        PENDING("pending");
        String value;

        Delivary_STATUS_ORDER(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
        /**
         * Runs the same scan as STATUS_ORDER.getValueOf but falls back to PENDING, so an unknown
         * string and "pending" give the same result. A null argument throws NullPointerException.
         */
        public static Delivary_STATUS_ORDER getValueOf(String name) {
            for (Delivary_STATUS_ORDER state : Delivary_STATUS_ORDER.values()) {
                if (name.equalsIgnoreCase(state.getValue())) {
                    return state;
                }
            }
            return PENDING;
        }
    }
}
