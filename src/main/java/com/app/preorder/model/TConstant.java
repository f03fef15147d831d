/*
 * Holds one lookup entry read from JSON: Arabic and English values plus a plain value, a key, an
 * image string, three extra strings, an enabled flag, id and parent id fields, and four date
 * fields. Jackson fills each field from the snake_case key named in its annotation.
 * getNameWithLang picks the Arabic or English value using the locale check in LocaleHelper. Three
 * nested enums turn raw codes into constants, and each falls back to a fixed default when nothing
 * matches.
 */
package com.app.preorder.model;

import com.app.preorder.helper.LocaleHelper;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Keys in the payload that match no property are skipped during deserialization instead of making
 * it fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TConstant extends BaseModel {
    @JsonProperty("b_enabled")
    private boolean b_enabled;

    @JsonProperty("pk_i_id")
    private int pkIId;

    @JsonProperty("s_value_ar")
    private String s_value_ar;
    @JsonProperty("s_value_en")
    private String s_value_en;

    /**
     * Starts false on every new instance and has no JSON key annotation of its own, unlike the
     * fields around it.
     */
    private boolean selected = false;

    public int getPkIId() {
        return pkIId;
    }

    public void setPkIId(int pkIId) {
        this.pkIId = pkIId;
    }

    public int getI_original_id() {
        return i_original_id;
    }

    public void setI_original_id(int i_original_id) {
        this.i_original_id = i_original_id;
    }

    public int getFk_i_parent_id() {
        return fk_i_parent_id;
    }

    public void setFk_i_parent_id(int fk_i_parent_id) {
        this.fk_i_parent_id = fk_i_parent_id;
    }

    @JsonProperty("i_original_id")
    private int i_original_id;

    @JsonProperty("fk_i_parent_id")
    private int fk_i_parent_id;

    @JsonProperty("s_key")
    private String s_key;

    @JsonProperty("s_value")
    private String s_value;

    public String getS_key() {
        return s_key;
    }

    public void setS_key(String s_key) {
        this.s_key = s_key;
    }

    public String getS_value() {
        return s_value;
    }

    public String getS_value_ar() {
        return s_value_ar;
    }

    public void setS_value_ar(String s_value_ar) {
        this.s_value_ar = s_value_ar;
    }

    public void setS_value(String s_value) {
        this.s_value = s_value;
    }

    public String getS_value_en() {
        return s_value_en;
    }

    public void setS_value_en(String s_value_en) {
        this.s_value_en = s_value_en;
    }

    @JsonProperty("s_image")
    private String s_image;

    public String getS_image() {
        return s_image;
    }

    public void setS_image(String s_image) {
        this.s_image = s_image;
    }

    @JsonProperty("s_extra_1")
    private String s_extra_1;

    public String getS_extra_1() {
        return s_extra_1;
    }

    public void setS_extra_1(String s_extra_1) {
        this.s_extra_1 = s_extra_1;
    }

    public String getS_extra_2() {
        return s_extra_2;
    }

    public void setS_extra_2(String s_extra_2) {
        this.s_extra_2 = s_extra_2;
    }

    public String getS_extra_3() {
        return s_extra_3;
    }

    public void setS_extra_3(String s_extra_3) {
        this.s_extra_3 = s_extra_3;
    }

    @JsonProperty("s_extra_2")
    private String s_extra_2;

    @JsonProperty("s_extra_3")
    private String s_extra_3;

    public boolean isB_enabled() {
        return b_enabled;
    }

    public void setB_enabled(boolean b_enabled) {
        this.b_enabled = b_enabled;
    }

    public java.util.Date getDt_seen_date() {
        return dt_seen_date;
    }

    public void setDt_seen_date(java.util.Date dt_seen_date) {
        this.dt_seen_date = dt_seen_date;
    }

    /**
     * Jackson reads and writes this date as text in the "yyyy-MM-dd HH:mm:ss" pattern with a US
     * locale, so text in any other shape makes deserialization fail.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING,locale = "US")
    @JsonProperty("dt_seen_date")
    private java.util.Date dt_seen_date;

    public java.util.Date getDtCreatedDate() {
        return dtCreatedDate;
    }

    public void setDtCreatedDate(java.util.Date dtCreatedDate) {
        this.dtCreatedDate = dtCreatedDate;
    }

    /**
     * Uses the same text pattern as the other three date fields, so all four must arrive in one
     * format.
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns s_value_ar when LocaleHelper reports an Arabic locale and s_value_en otherwise.
     * s_value is never consulted, and a null in the chosen field is returned as null with no
     * fallback to the other language.
     */
    public String getNameWithLang() {
        if (LocaleHelper.ISlocaleArabic())
            return getS_value_ar();
        return getS_value_en();

    }

    /**
     * Maps numeric codes to constants, with TYPE_DEF (-1) as the catch-all.
     */
    public enum NOTIFICATIONtYPE {
        TYPE100(100),

        TYPE600(600),
        TYPE_DEF(-1);
        int value;

        NOTIFICATIONtYPE(int value) {
            this.value = value;
        }

        /**
         * Scans the constants in declaration order and returns the first whose value equals val.
         * For example, 600 gives TYPE600 and 300 matches nothing, so it yields TYPE_DEF. -1 also
         * yields TYPE_DEF, by a direct match, so callers cannot tell the two cases apart.
         */
        public static NOTIFICATIONtYPE getValueOf(int val) {
            for (NOTIFICATIONtYPE type : NOTIFICATIONtYPE.values()) {
                if (val == type.getValue())
                    return type;
            }
            return TYPE_DEF;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DELIVERY_METHOD_TYPE {
        CAR(1),
        PLACE(2),
        DELIVERY(3),
        DELIVERYLOGESTIC(4),
        TYPE_DEF(-1);
        int value;

        DELIVERY_METHOD_TYPE(int value) {
            this.value = value;
        }

        /**
         * Uses the same linear lookup as NOTIFICATIONtYPE: 3 returns DELIVERY, 4 returns
         * DELIVERYLOGESTIC, and 0 or any other unlisted code returns TYPE_DEF.
         */
        public static DELIVERY_METHOD_TYPE getValueOf(int val) {
            for (DELIVERY_METHOD_TYPE type : DELIVERY_METHOD_TYPE.values()) {
                if (val == type.getValue())
                    return type;
            }
            return TYPE_DEF;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * Each constant stores its own name as its string value, so getValue returns the same text as
     * name().
     */
    public enum KEYSTYPE {
        LONGITUDE("LONGITUDE"),
        LATITUDE("LATITUDE"),
        CURRENCY("CURRENCY"),
        GENDER("GENDER"),
        CITY("CITY"),
        BANK("BANK"),
        RESTAURANT_RATE("RESTAURANT_RATE"),
        PAYMENT_METHOD("PAYMENT_METHOD"),
        SOCIAL_MEDIA("SOCIAL_MEDIA"),
        LOGO("LOGO"),
        NAME("NAME"),
        EMAIL("EMAIL"),
        PHONE("PHONE"),
        LANGUAGE("LANGUAGE"),
        ABOUT_US("ABOUT_US"),
        ABOUT_APP("ABOUT_APP"),
        PRIVACY_POLICY("PRIVACY_POLICY"),
        MOBILE("MOBILE"),
        FACEBOOK("FACEBOOK"),
        WHATSAPP("WHATSAPP"),
        TWITTER("TWITTER"),
        DELIVERY_METHOD("DELIVERY_METHOD"),
        INSTAGRAM("INSTAGRAM");

        String value;

        KEYSTYPE(String value) {
            this.value = value;
        }

        // Unknown keys fall back to NAME
        public static KEYSTYPE getValueOf(String val) {
            // The comparison ignores case, so "currency" and "CURRENCY" both return CURRENCY. A
            // null val throws NullPointerException on the first check, because equalsIgnoreCase is
            // called on val itself.
            for (KEYSTYPE type : KEYSTYPE.values()) {
                if (val.equalsIgnoreCase(type.getValue()))
                    return type;
            }
            return NAME;
        }

        public String getValue() {
            return value;
        }

    }



}
