/*
 * Holds one user record exchanged with the server as JSON. Jackson maps it through the
 * @JsonProperty name on each field, and each field has a plain getter and setter. Most fields keep
 * the server's key names unchanged; a few are renamed, such as pk_i_id to pkIId and payments to
 * tPaymentList. Beyond storage, getI_delivery_idsList parses the comma-separated i_delivery_ids
 * text into integers, and the nested GENDER enum maps integer codes to constants with a NONE
 * fallback. The selected flag sits beside the server data without a JSON key of its own.
 */
package com.app.preorder.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.sql.Time;
import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON keys are skipped instead of failing deserialization, so the server may send extra
 * fields without breaking parsing of this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TUser extends BaseModel {

    /**
     * The key pk_i_id maps to a camel-case field, so callers use getPkIId/setPkIId while the JSON
     * keeps the snake-case name.
     */
    @JsonProperty("pk_i_id")
    private int pkIId;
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
     * Coordinates are held as doubles and stay 0.0 when the JSON omits them.
     */
    @JsonProperty("d_longitude")
    private double d_longitude;
    @JsonProperty("d_latitude")
    private double d_latitude;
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
    @JsonProperty("d_minimum_order_price")
    private double d_minimum_order_price;
    @JsonProperty("d_delivery_price")
    private double d_delivery_price;
    /**
     * The lower and upper bounds are separate ints; nothing in this class requires from to be at
     * most to, and both stay 0 when the keys are absent.
     */
    @JsonProperty("i_delivery_minutes_from")
    private int i_delivery_minutes_from;
    @JsonProperty("i_delivery_minutes_to")
    private int i_delivery_minutes_to;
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
     * The three timestamps are kept as String, so the server's text is stored as it arrives and
     * any parsing against the yyyy-MM-dd HH:mm:ss pattern is left to the reader.
     */
    @JsonFormat(locale = "US", pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    @JsonProperty("dt_created_date")
    private String dtCreatedDate;
    @JsonFormat(locale = "US", pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    @JsonProperty("dt_modified_date")
    private String dtModifiedDate;
    @JsonFormat(locale = "US", pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    @JsonProperty("dt_deleted_date")
    private String dtDeletedDate;
    /**
     * Opening and closing times use java.sql.Time rather than text, unlike the date fields above.
     */
    @JsonProperty("t_open_at")
    private Time t_open_at;
    @JsonProperty("t_close_at")
    private Time t_close_at;
    /**
     * The JSON array under payments becomes this list; it stays null, not empty, when the key is
     * absent.
     */
    @JsonProperty("payments")
    private List<TConstant> tPaymentList;
    @JsonProperty("s_address_description")
    private String s_address_description;
    @JsonProperty("s_username")
    private String s_username;
    @JsonProperty("s_car_model")
    private String s_car_model;
    @JsonProperty("s_car_number")
    private String s_car_number;
    @JsonProperty("s_car_color")
    private String s_car_color;
    /**
     * Kept as the raw comma-separated text; getI_delivery_idsList parses it again on every call
     * rather than caching a list.
     */
    @JsonProperty("i_delivery_ids")
    private String i_delivery_ids;
    @JsonProperty("d_range")
    private double d_range;
    @JsonProperty("d_car_delivery_price")
    private double d_car_delivery_price;

    private boolean selected;

    /**
     * Null until set or until a cars array is present in the JSON.
     */
    @JsonProperty("cars")
    private List<TCars> cars;

    public int getPkIId() {
        return pkIId;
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

    public double getD_car_delivery_price() {
        return d_car_delivery_price;
    }

    public void setD_car_delivery_price(double d_car_delivery_price) {
        this.d_car_delivery_price = d_car_delivery_price;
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

    public double getD_longitude() {
        return d_longitude;
    }

    public void setD_longitude(double d_longitude) {
        this.d_longitude = d_longitude;
    }

    public double getD_latitude() {
        return d_latitude;
    }

    public void setD_latitude(double d_latitude) {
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public List<TConstant> gettPaymentList() {
        return tPaymentList;
    }

    public void settPaymentList(List<TConstant> tPaymentList) {
        this.tPaymentList = tPaymentList;
    }

    public String getS_address_description() {
        return s_address_description;
    }

    public void setS_address_description(String s_address_description) {
        this.s_address_description = s_address_description;
    }



    public String getS_car_model() {
        return s_car_model;
    }

    public void setS_car_model(String s_car_model) {
        this.s_car_model = s_car_model;
    }

    public String getS_car_number() {
        return s_car_number;
    }

    public void setS_car_number(String s_car_number) {
        this.s_car_number = s_car_number;
    }

    public String getS_car_color() {
        return s_car_color;
    }

    public void setS_car_color(String s_car_color) {
        this.s_car_color = s_car_color;
    }

    public void setI_delivery_ids(String i_delivery_ids) {
        this.i_delivery_ids = i_delivery_ids;
    }

    public double getD_range() {
        return d_range;
    }

    public void setD_range(double d_range) {
        this.d_range = d_range;
    }



    public List<TCars> getCars() {
        return cars;
    }

    public void setCars(List<TCars> cars) {
        this.cars = cars;
    }

    /**
     * Returns null for null or empty text instead of an empty list, so callers must check for
     * null. Each comma-separated piece has every non-digit stripped before parsing: "12, 7,a3"
     * yields [12, 7, 3], "1 2" yields 12, and "-4" becomes 4, so signs are lost.
     */
    public List<Integer> getI_delivery_idsList() {
        if (!TextUtils.isEmpty(i_delivery_ids)) {
            List<Integer> list = new ArrayList<>();
            // String.split drops trailing empty pieces, so "5,6," gives two entries. A leading or
            // doubled comma, as in ",5" or "5,,6", leaves an empty piece that still reaches
            // parseInt.
            for (int i = 0, size = i_delivery_ids.split(",").length; i < size; i++) {
                // A piece with no digits strips to "" and Integer.parseInt throws
                // NumberFormatException, as does a digit run beyond the int range such as
                // "9999999999"; the exception is not caught here.
                list.add(Integer.parseInt(i_delivery_ids.split(",")[i].replaceAll("[\\D]", "")));
            }
            return list;
        } else
            return null;
    }

    /**
     * Returns the unparsed text; use getI_delivery_idsList for integers.
     */
    public String getI_delivery_ids() {
        return i_delivery_ids;
    }

    /**
     * Integer codes for gender, with each constant holding its code in value.
     */
    public enum GENDER {

        MALE(1), FEMALE(2), NONE(0);

        int value;

        GENDER(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Overloads the enum's built-in valueOf(String) with an int lookup. It scans the constants
         * in declaration order and returns the first whose code matches; 2 gives FEMALE.
         */
        public static GENDER valueOf(int value) {
            for (GENDER type : values()) {
                if (value == type.getValue())
                    return type;
            }

            // Any unmatched code falls back to NONE rather than null or an exception, so 3 and -1
            // both map to NONE, the same as 0.
            return GENDER.NONE;
        }
    }
}
