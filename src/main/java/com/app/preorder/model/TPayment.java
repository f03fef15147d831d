/*
 * Represents one payment entry as a flat JSON record. It holds an id, an original id, a parent id,
 * a key with two language values, an image, three extra text fields and three timestamps. Jackson
 * fills the fields by their @JsonProperty keys, and the accessors return or replace them
 * unchanged. getValueWithLang picks between the two value texts according to the current locale.
 */
package com.app.preorder.model;

import com.app.preorder.helper.LocaleHelper;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Extra keys in the payload are ignored, so only the keys listed below are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TPayment extends BaseModel {
    @JsonProperty("pk_i_id")
    private int pkIId;
    @JsonProperty("i_original_id")
    private int i_original_id;
    /**
     * The ids are primitive ints, so a missing key or a JSON null becomes 0 rather than null, and
     * a 0 here cannot be told apart from a real id of 0.
     */
    @JsonProperty("fk_i_parent_id")
    private int fk_i_parent_id;

    @JsonProperty("s_key")
    private String s_key;
    @JsonProperty("s_value")
    private String s_value;
    @JsonProperty("s_value_en")
    private String s_value_en;
    @JsonProperty("s_image")
    private String s_image;
    @JsonProperty("s_extra_1")
    private String s_extra_1;
    @JsonProperty("s_extra_2")
    private String s_extra_2;
    @JsonProperty("s_extra_3")
    private String s_extra_3;


    /**
     * Unlike the Date timestamps in TOrder_Details, these fields are typed String. The JSON text
     * is therefore kept as a string, and callers that need a date must parse it themselves.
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

    public String getS_key() {
        return s_key;
    }

    public void setS_key(String s_key) {
        this.s_key = s_key;
    }

    public String getS_value() {
        return s_value;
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

    public String getS_image() {
        return s_image;
    }

    public void setS_image(String s_image) {
        this.s_image = s_image;
    }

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

    /**
     * Returns s_value under an Arabic locale and s_value_en otherwise. It does not fall back to
     * the other text when the chosen one is null, so an entry that has only s_value set yields
     * null for a non-Arabic locale.
     */
    public String getValueWithLang() {
        if (LocaleHelper.ISlocaleArabic()) {
            return getS_value();
        } else {
            return getS_value_en();
        }
    }


}
