/*
 * Holds one notification record that Jackson maps to and from JSON. Each field is bound to a
 * snake_case key through @JsonProperty, and dates travel as "yyyy-MM-dd HH:mm:ss" strings. The
 * getter and setter pairs only read and write their field, with no checks or derived values. The
 * nested enum turns the integer held in i_action into a named constant and falls back to TYPE_DEF
 * when the number matches no constant.
 */
package com.app.preorder.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Keys in the incoming JSON that this class does not declare are skipped instead of raising an
 * error, so the payload may carry more keys than are mapped here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TNotification extends BaseModel {

    /**
     * An int field reads as 0 when its key is absent, so a zero here may mean the key was missing
     * rather than a real id.
     */
    @JsonProperty("pk_i_id")
    private int pkIId;

    @JsonProperty("fk_i_sender_id")
    private int fk_i_sender_id;

    @JsonProperty("fk_i_template_id")
    private int fk_i_template_id;

    /**
     * This is the raw action code; NOTIFICATIONACTION.getValueOf maps it to a constant, so 1 gives
     * NEW_ORDER.
     */
    @JsonProperty("i_action")
    private int i_action;

    @JsonProperty("i_data_type")
    private int i_data_type;

    @JsonProperty("fk_i_data_id")
    private int fk_i_data_id;

    @JsonProperty("s_title")
    private String s_title;

    @JsonProperty("s_message")
    private String s_message;

    @JsonProperty("s_sender_name")
    private String s_sender_name;

    @JsonProperty("s_sender_image")
    private String s_sender_image;

    @JsonProperty("b_enabled")
    private boolean bEnabled;

    /**
     * The date is parsed and written with the fixed pattern and the US locale. No time zone is set
     * here, so the ObjectMapper's zone applies. A string in any other layout makes deserialization
     * fail.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, locale = "US", pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonProperty("dt_seen_date")
    private Date dt_seen_date;

    @JsonFormat(shape = JsonFormat.Shape.STRING, locale = "US", pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonProperty("dt_created_date")
    private Date dtCreatedDate;

    @JsonFormat(shape = JsonFormat.Shape.STRING, locale = "US", pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonProperty("dt_deleted_date")
    private Date dtDeletedDate;

    @JsonFormat(shape = JsonFormat.Shape.STRING, locale = "US", pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonProperty("dt_modified_date")
    private Date dtModifiedDate;

    public int getPkIId() {
        return pkIId;
    }

    public void setPkIId(int pkIId) {
        this.pkIId = pkIId;
    }

    public int getFk_i_sender_id() {
        return fk_i_sender_id;
    }

    public void setFk_i_sender_id(int fk_i_sender_id) {
        this.fk_i_sender_id = fk_i_sender_id;
    }

    public int getFk_i_template_id() {
        return fk_i_template_id;
    }

    public void setFk_i_template_id(int fk_i_template_id) {
        this.fk_i_template_id = fk_i_template_id;
    }

    public int getI_action() {
        return i_action;
    }

    public void setI_action(int i_action) {
        this.i_action = i_action;
    }

    public int getI_data_type() {
        return i_data_type;
    }

    public void setI_data_type(int i_data_type) {
        this.i_data_type = i_data_type;
    }

    public int getFk_i_data_id() {
        return fk_i_data_id;
    }

    public void setFk_i_data_id(int fk_i_data_id) {
        this.fk_i_data_id = fk_i_data_id;
    }

    public String getS_title() {
        return s_title;
    }

    public void setS_title(String s_title) {
        this.s_title = s_title;
    }

    public String getS_message() {
        return s_message;
    }

    public void setS_message(String s_message) {
        this.s_message = s_message;
    }

    public String getS_sender_name() {
        return s_sender_name;
    }

    public void setS_sender_name(String s_sender_name) {
        this.s_sender_name = s_sender_name;
    }

    public String getS_sender_image() {
        return s_sender_image;
    }

    public void setS_sender_image(String s_sender_image) {
        this.s_sender_image = s_sender_image;
    }

    public boolean isbEnabled() {
        return bEnabled;
    }

    public void setbEnabled(boolean bEnabled) {
        this.bEnabled = bEnabled;
    }

    public Date getDt_seen_date() {
        return dt_seen_date;
    }

    public void setDt_seen_date(Date dt_seen_date) {
        this.dt_seen_date = dt_seen_date;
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
     * Each constant carries the integer that can appear in i_action. TYPE_DEF holds 0 and is also
     * the fallback for codes that match nothing.
     */
    public enum NOTIFICATIONACTION {
        NEW_ORDER(1),
        ORDER_STATUS(2),
        FROM_CONTROL_PANEL(3),
        TYPE_DEF(0);
        int value;

        NOTIFICATIONACTION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans the constants in declaration order and returns the first whose value equals the
         * argument. For example, 3 returns FROM_CONTROL_PANEL, while 9 or any negative number
         * matches nothing and returns TYPE_DEF. 0 also returns TYPE_DEF, by direct match, so
         * callers cannot tell a 0 code from an unknown one.
         */
        public static NOTIFICATIONACTION getValueOf(int name) {
            for (NOTIFICATIONACTION state : NOTIFICATIONACTION.values()) {
                if (name == state.getValue()) {
                    return state;
                }
            }
            return TYPE_DEF;
        }
    }
}
