/*
 * Holds one car parsed by Jackson: model, number, color, image reference and three timestamps,
 * plus a selection flag set from code. JsonProperty binds each private field to its JSON key, and
 * unknown keys are ignored. The timestamp fields are declared as String, so their getters and
 * setters pass raw text rather than Date objects as the other models do.
 */
package com.app.preorder.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Database Table : TCars
 *
 *
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TCars extends BaseModel{

    @JsonProperty("pk_i_id")
    private int pk_i_id;

    @JsonProperty("s_car_model")
    private String s_car_model;

    @JsonProperty("s_car_number")
    private String s_car_number;

    @JsonProperty("s_car_color")
    private String s_car_color;

    @JsonProperty("s_image")
    private String s_image;

    /**
     * Has no JsonProperty and starts false on each new car; setB_sellected changes it, and being
     * package-private it can also be reached from other classes in this package.
     */
    boolean  b_sellected = false;

    public boolean isB_sellected() {
        return b_sellected;
    }

    public void setB_sellected(boolean b_sellected) {
        this.b_sellected = b_sellected;
    }

    /**
     * Because the field type is String, the value is kept as the text received; code that needs a
     * Date must parse it against the pattern given here.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", locale = "US")
    @JsonProperty(value="dt_created_date")
    private String dtCreatedDate;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", locale = "US")
    @JsonProperty(value = "dt_modified_date")
    private String dtModifiedDate;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", locale = "US")
    @JsonProperty(value = "dt_deleted_date")
    private String dtDeletedDate;


    /***************Getters / Setters**********************/
    public int getPk_i_id() {
        return pk_i_id;
    }

    public void setPk_i_id(int pk_i_id) {
        this.pk_i_id = pk_i_id;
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

    public String getS_image() {
        return s_image;
    }

    public void setS_image(String s_image) {
        this.s_image = s_image;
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
}
