/*
 * Holds a general-purpose item: a name, title, time, image string, int image, selection flag and
 * two enum type tags, filled through several convenience constructors or from JSON. Only pk_i_id
 * and s_name carry explicit JSON key annotations; the other fields are public and also have
 * getters and setters. toString returns s_name.
 */
package com.app.preorder.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys are skipped during deserialization instead of raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TDummy extends BaseModel {
    @JsonProperty("pk_i_id")
    public int pk_i_id;


    public int getI_image() {
        return i_image;
    }

    public void setI_image(int i_image) {
        this.i_image = i_image;
    }

    public int i_image;

    /**
     * Sets only s_name and i_image, so pk_i_id stays 0 and both type fields stay null.
     */
    public TDummy(String s_name, int i_image) {
        this.s_name = s_name;
        this.i_image = i_image;
    }

    @JsonProperty("s_name")
    public String s_name;

    /**
     * Stores the guide category in s_type, not in type, which stays null until setType is called.
     */
    public TDummy(String s_name, TYPE_STUDENT_GUIDE type) {
        this.s_name = s_name;
        this.s_type = type;
    }

    public TDummy() {
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Starts false on each new instance and changes only through setSelected in this class.
     */
    private boolean selected = false;

    public TDummy(int pk_i_id, String s_name, String s_name1) {
        this.pk_i_id = pk_i_id;
        this.s_name = s_name;
        this.s_name = s_name1;
    }

    /**
     * Sets only the name, leaving the id at 0 and the other references null.
     */
    public TDummy(String s_name) {
        this.s_name = s_name;
    }

    public int getPk_i_id() {
        return pk_i_id;
    }

    public void setPk_i_id(int pk_i_id) {
        this.pk_i_id = pk_i_id;
    }

    public String getS_name() {
        return s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public enum TYPE_DUMMY {
        SEEN,
        NOT_SEEN,
        LIVE;

        public static TYPE_DUMMY valueOf(TYPE_DUMMY val) {
            for (TYPE_DUMMY type : values()) {
                if (val == type)
                    return type;
            }
            return null;
        }

    }

    public enum TYPE_STUDENT_GUIDE {
        ALL,
        NEWS,
        ADS,
        GUIDES,
        MINISTRY,
        ATTIUDE;

        public static TYPE_DUMMY valueOf(TYPE_DUMMY val) {
            for (TYPE_DUMMY type : TYPE_DUMMY.values()) {
                if (val == type)
                    return type;
            }
            return null;
        }

    }

    /**
     * Holds a TYPE_DUMMY tag kept apart from s_type, and the two are set independently.
     */
    public TYPE_DUMMY type;


    public TYPE_DUMMY getType() {
        return type;
    }

    public void setType(TYPE_DUMMY type) {
        this.type = type;
    }

    public String getS_title() {
        return s_title;
    }

    public void setS_title(String s_title) {
        this.s_title = s_title;
    }

    public String s_title;

    public String getS_time() {
        return s_time;
    }

    public void setS_time(String s_time) {
        this.s_time = s_time;
    }

    public String s_time;

    public String getS_image() {
        return s_image;
    }

    public void setS_image(String s_image) {
        this.s_image = s_image;
    }

    public String s_image;

    public TYPE_STUDENT_GUIDE getS_type() {
        return s_type;
    }

    public void setS_type(TYPE_STUDENT_GUIDE s_type) {
        this.s_type = s_type;
    }

    public TYPE_STUDENT_GUIDE s_type;

    /**
     * Returns s_name directly, so an instance built with the no-argument constructor converts to
     * null until a name is set.
     */
    @Override
    public String toString() {
        return s_name;
    }
}
