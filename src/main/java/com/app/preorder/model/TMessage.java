/*
 * Carries one message between a sender and a receiver as JSON read by Jackson. It holds both ids
 * and both display names, the message text, an admin-origin flag, a seen time, and created,
 * deleted and modified times. Jackson creates it with the implicit no-argument constructor and
 * fills each annotated field. The class holds data only and has no logic linking the fields.
 */
package com.app.preorder.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Unknown keys are ignored, so added server fields do not fail the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TMessage extends BaseModel {

    @JsonProperty("pk_i_id")
    private int pkIId;

    /**
     * Ids and names are stored side by side and never checked against each other. A missing id
     * becomes 0.
     */
    @JsonProperty("fk_i_sender_id")
    private int fk_i_sender_id;

    @JsonProperty("fk_i_receiver_id")
    private int fk_i_receiver_id;

    @JsonProperty("s_sender")
    private String s_sender;

    @JsonProperty("s_receiver")
    private String s_receiver;

    @JsonProperty("s_message")
    private String s_message;

    /**
     * False when the key is absent, since the primitive keeps its default.
     */
    @JsonProperty("b_from_admin")
    private boolean b_from_admin;

    /**
     * Null when the JSON carries no seen time. Like the other three dates, it is text in this
     * pattern, and a different layout fails the parse.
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

    public int getFk_i_receiver_id() {
        return fk_i_receiver_id;
    }

    public void setFk_i_receiver_id(int fk_i_receiver_id) {
        this.fk_i_receiver_id = fk_i_receiver_id;
    }

    public String getS_sender() {
        return s_sender;
    }

    public void setS_sender(String s_sender) {
        this.s_sender = s_sender;
    }

    public String getS_receiver() {
        return s_receiver;
    }

    public void setS_receiver(String s_receiver) {
        this.s_receiver = s_receiver;
    }

    public String getS_message() {
        return s_message;
    }

    public void setS_message(String s_message) {
        this.s_message = s_message;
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

    public boolean isB_from_admin() {
        return b_from_admin;
    }

    public void setB_from_admin(boolean b_from_admin) {
        this.b_from_admin = b_from_admin;
    }
}
