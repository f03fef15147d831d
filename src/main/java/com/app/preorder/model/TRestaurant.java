/*
 * Describes a restaurant as received in JSON. This covers identity and contact text, logo and
 * cover image, map coordinates, rating and money figures, delivery range, prices and time window,
 * status, opening and closing times, and nested lists of meal categories, payment entries and
 * media. Jackson maps each annotated key onto its field, and the accessors return or replace the
 * values unchanged. toString prints only the coordinates. The nested KEY_TYPE enum links the two
 * coordinate JSON keys to constants and back.
 */
package com.app.preorder.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.sql.Time;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TRestaurant extends BaseModel {

    @JsonProperty("pk_i_id")
    private int pkIId;

    @JsonProperty("s_username")
    private String s_username;

    @JsonProperty("s_description")
    private String s_description;

    @JsonProperty("s_address")
    private String s_address;

    @JsonProperty("s_owner_name")
    private String s_owner_name;

    @JsonProperty("s_phone")
    private String s_phone;

    @JsonProperty("s_logo")
    private String s_logo;

    @JsonProperty("s_cover_image")
    private String s_cover_image;
    /**
     * The coordinates are boxed Doubles, while the other numbers are primitives. A missing or null
     * coordinate therefore stays null instead of becoming 0.0, which keeps an unknown location
     * distinct from the real point at latitude 0, longitude 0.
     */
    @JsonProperty("d_longitude")
    private Double d_longitude;
    @JsonProperty("d_latitude")
    private Double d_latitude;
    /**
     * The rate, profit and merit figures are stored as received, and no method here derives one of
     * them from another.
     */
    @JsonProperty("d_final_rate")
    private double d_final_rate;
    @JsonProperty("d_profit_rate")
    private double d_profit_rate;
    @JsonProperty("d_total_merits")
    private double d_total_merits;
    @JsonProperty("d_total_profits")
    private double d_total_profits;
    @JsonProperty("d_application_rate")
    private double d_application_rate;
    /**
     * Range, minimum order price and delivery price are primitive doubles that stay 0.0 when their
     * key is absent. A 0 here can therefore mean either an explicit zero or a missing key.
     */
    @JsonProperty("d_range")
    private double d_range;
    @JsonProperty("s_address_description")
    private String s_address_description;
    @JsonProperty("d_minimum_order_price")
    private double d_minimum_order_price;
    @JsonProperty("d_delivery_price")
    private double d_delivery_price;
    /**
     * The delivery window is held as two independent minute counts. The class does not check their
     * order, so a pair such as 30 and 20 is stored unchanged.
     */
    @JsonProperty("i_delivery_minutes_from")
    private int i_delivery_minutes_from;
    @JsonProperty("i_delivery_minutes_to")
    private int i_delivery_minutes_to;
    /**
     * Status arrives both as a number and as text. These are separate fields, and setting one
     * leaves the other untouched.
     */
    @JsonProperty("i_status")
    private int i_status;
    @JsonProperty("s_status")
    private String s_status;
    @JsonProperty("s_email")
    private String s_email;
    @JsonProperty("s_name")
    private String s_name;

    @JsonProperty("s_access_token")
    private String s_access_token;
    @JsonProperty("b_enabled")
    private boolean b_enabled;

    /**
     * The timestamps are typed String, so the JSON text is kept as a string and must be parsed by
     * any caller that needs a date.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", locale = "US")
    @JsonProperty("dt_created_date")
    private String dtCreatedDate;


    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", locale = "US")
    @JsonProperty("dt_deleted_date")
    private String dtDeletedDate;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", locale = "US")
    @JsonProperty("dt_modified_date")
    private String dtModifiedDate;

    /**
     * The opening and closing times carry a time of day but no date. Nothing here compares them,
     * so a closing time earlier than the opening time is stored as given.
     */
    @JsonProperty("t_open_at")
    private Time t_open_at;
    @JsonProperty("t_close_at")
    private Time t_close_at;


    /**
     * The nested lists are filled from the JSON arrays under their keys and stay null when a key
     * is missing.
     */
    @JsonProperty("categories")
    private List<TMealCategory> categories;


    public int getPkIId() {
        return pkIId;
    }

    public Time getT_open_at() {
        return t_open_at;
    }

    public void setT_open_at(Time t_open_at) {
        this.t_open_at = t_open_at;
    }

    public Time getT_close_at() {
        return t_close_at;
    }

    public void setT_close_at(Time t_close_at) {
        this.t_close_at = t_close_at;
    }

    @JsonProperty("payments")
    private List<TPayment> payments;

    public List<TPayment> getPayments() {
        return payments;
    }

    public void setPayments(List<TPayment> payments) {
        this.payments = payments;
    }

    @JsonProperty("images")
    private List<TMedia> images;

    public List<TMedia> getImages() {
        return images;
    }

    public void setImages(List<TMedia> images) {
        this.images = images;
    }

    public List<TMealCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<TMealCategory> categories) {
        this.categories = categories;
    }

    public void setPkIId(int pkIId) {
        this.pkIId = pkIId;
    }

    public String getS_username() {
        return s_username;
    }

    public void setS_username(String s_username) {
        this.s_username = s_username;
    }

    public String getS_description() {
        return s_description;
    }

    public void setS_description(String s_description) {
        this.s_description = s_description;
    }

    public String getS_address() {
        return s_address;
    }

    public void setS_address(String s_address) {
        this.s_address = s_address;
    }

    public String getS_owner_name() {
        return s_owner_name;
    }

    public void setS_owner_name(String s_owner_name) {
        this.s_owner_name = s_owner_name;
    }

    public String getS_phone() {
        return s_phone;
    }

    public void setS_phone(String s_phone) {
        this.s_phone = s_phone;
    }

    public String getS_logo() {
        return s_logo;
    }

    public void setS_logo(String s_logo) {
        this.s_logo = s_logo;
    }

    public String getS_cover_image() {
        return s_cover_image;
    }

    public void setS_cover_image(String s_cover_image) {
        this.s_cover_image = s_cover_image;
    }

    public Double getD_longitude() {
        return d_longitude;
    }

    public void setD_longitude(Double d_longitude) {
        this.d_longitude = d_longitude;
    }

    public Double getD_latitude() {
        return d_latitude;
    }

    public void setD_latitude(Double d_latitude) {
        this.d_latitude = d_latitude;
    }

    public double getD_final_rate() {
        return d_final_rate;
    }

    public void setD_final_rate(double d_final_rate) {
        this.d_final_rate = d_final_rate;
    }

    public double getD_profit_rate() {
        return d_profit_rate;
    }

    public void setD_profit_rate(double d_profit_rate) {
        this.d_profit_rate = d_profit_rate;
    }

    public double getD_total_merits() {
        return d_total_merits;
    }

    public void setD_total_merits(double d_total_merits) {
        this.d_total_merits = d_total_merits;
    }

    public double getD_total_profits() {
        return d_total_profits;
    }

    public void setD_total_profits(double d_total_profits) {
        this.d_total_profits = d_total_profits;
    }

    public double getD_application_rate() {
        return d_application_rate;
    }

    public void setD_application_rate(double d_application_rate) {
        this.d_application_rate = d_application_rate;
    }

    public String getS_address_description() {
        return s_address_description;
    }

    public void setS_address_description(String s_address_description) {
        this.s_address_description = s_address_description;
    }

    public double getD_minimum_order_price() {
        return d_minimum_order_price;
    }

    public void setD_minimum_order_price(double d_minimum_order_price) {
        this.d_minimum_order_price = d_minimum_order_price;
    }

    public double getD_delivery_price() {
        return d_delivery_price;
    }

    public void setD_delivery_price(double d_delivery_price) {
        this.d_delivery_price = d_delivery_price;
    }

    public int getI_delivery_minutes_from() {
        return i_delivery_minutes_from;
    }

    public void setI_delivery_minutes_from(int i_delivery_minutes_from) {
        this.i_delivery_minutes_from = i_delivery_minutes_from;
    }

    public int getI_delivery_minutes_to() {
        return i_delivery_minutes_to;
    }

    public void setI_delivery_minutes_to(int i_delivery_minutes_to) {
        this.i_delivery_minutes_to = i_delivery_minutes_to;
    }

    public int getI_status() {
        return i_status;
    }

    public void setI_status(int i_status) {
        this.i_status = i_status;
    }

    public String getS_status() {
        return s_status;
    }

    public void setS_status(String s_status) {
        this.s_status = s_status;
    }

    public String getS_email() {
        return s_email;
    }

    public void setS_email(String s_email) {
        this.s_email = s_email;
    }

    public String getS_name() {
        return s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public String getS_access_token() {
        return s_access_token;
    }

    public void setS_access_token(String s_access_token) {
        this.s_access_token = s_access_token;
    }

    public boolean isB_enabled() {
        return b_enabled;
    }

    public void setB_enabled(boolean b_enabled) {
        this.b_enabled = b_enabled;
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

    public double getD_range() {
        return d_range;
    }

    public void setD_range(double d_range) {
        this.d_range = d_range;
    }

    /**
     * Prints only the two coordinates, for example TRestaurant{d_longitude=1.5, d_latitude=2.0}. A
     * null coordinate appears as the word null through string concatenation.
     */
    @Override
    public String toString() {
        return "TRestaurant{" +
                "d_longitude=" + d_longitude +
                ", d_latitude=" + d_latitude +
                '}';
    }

    /**
     * Pairs the JSON key of each of the two coordinate fields with a constant. getValue returns
     * the key, and getValueOf goes back from a key string to its constant.
     */
    public enum KEY_TYPE {
        LONGITUDE("d_longitude"),
        LATITUDE("d_latitude");

        /**
         * Set once by the constructor from the literal given to each constant.
         */
        String value;

        KEY_TYPE(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Scans the constants in declaration order and returns the first whose key matches while
         * ignoring case, so "D_LATITUDE" and "d_latitude" both give LATITUDE. Any other string
         * gives null. A null argument throws NullPointerException because equalsIgnoreCase is
         * called on it.
         */
        public static KEY_TYPE getValueOf(String value) {
            for (KEY_TYPE e : KEY_TYPE.values()) {
                if (value.equalsIgnoreCase(e.getValue())) {
                    return e;
                }
            }
            return null;
        }


    }

}
