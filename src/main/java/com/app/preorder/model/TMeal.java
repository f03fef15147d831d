/*
 * Describes a menu meal as delivered in JSON. It holds bilingual names and descriptions, price,
 * calories, image and quantity, flags, and nested lists of ingredients, groups, option groups,
 * categories and diets, plus an optional offer. Jackson instantiates it with the implicit
 * no-argument constructor and fills the annotated fields, including the category and diet lists,
 * which have getters but no setters. getNameWithLang and getDescWithLang ask LocaleHelper on every
 * call whether to return Arabic or English text, so the same object can return different text
 * after a locale change.
 */
package com.app.preorder.model;

import com.app.preorder.helper.LocaleHelper;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

/**
 * Unknown keys are skipped, so the meal still loads when the server adds fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TMeal extends BaseModel {

    @JsonProperty("pk_i_id")
    private int pkIId;

    @JsonProperty("s_name_ar")
    private String s_name_ar;

    @JsonProperty("s_description_ar")
    private String s_description_ar;

    @JsonProperty("s_name_en")
    private String s_name_en;

    @JsonProperty("s_description_en")
    private String s_description_en;

    /**
     * The price is a double, so a missing key leaves 0.0, and zero does not distinguish an absent
     * price from a real zero.
     */
    @JsonProperty("d_price")
    private double d_price;

    @JsonProperty("i_calories_num")
    private int i_calories_num;

    @JsonProperty("s_restaurant")
    private String s_restaurant;

    @JsonProperty("s_image")
    private String s_image;

    @JsonProperty("i_total_quantity")
    private int i_total_quantity;

    @JsonProperty("b_enabled")
    private boolean bEnabled;
    /**
     * All three dates use this text pattern with a 24-hour clock; text in another layout fails the
     * parse.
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
     * Each nested list is null, not empty, when its key is absent or null, so loops over this list
     * and the other list getters need a null check. Jackson builds every element with the list's
     * declared element type.
     */
    @JsonProperty("ingredients")
    private List<TIngredient> tIngredientsList;

    @JsonProperty("groups")
    private List<TGroup> tGroupList;

    @JsonProperty("options_groups")
    private List<TGroupOptions> tGroupOptions;

    /**
     * Categories and diets have no setter, so only Jackson, writing the annotated field, or code
     * inside this class can fill them.
     */
    @JsonProperty("categories")
    private List<TMealCategory> tCategoryList;

    @JsonProperty("diets")
    private List<TDiet> tDietList;

    /**
     * has_offer and offer are separate keys, and nothing here keeps them consistent, so a true
     * flag alone does not guarantee that gettOffer is non-null.
     */
    @JsonProperty("has_offer")
    private boolean has_offer;

    @JsonProperty("offer")
    private TOffer tOffer;

    @JsonProperty("s_offer_image")
    private String s_offer_image;

    @JsonProperty("b_approved")
    private boolean b_approved;

    public int getPkIId() {
        return pkIId;
    }

    public void setPkIId(int pkIId) {
        this.pkIId = pkIId;
    }

    public String getS_name_ar() {
        return s_name_ar;
    }

    public void setS_name_ar(String s_name_ar) {
        this.s_name_ar = s_name_ar;
    }

    public String getS_description_ar() {
        return s_description_ar;
    }

    public void setS_description_ar(String s_description_ar) {
        this.s_description_ar = s_description_ar;
    }

    public String getS_name_en() {
        return s_name_en;
    }

    public void setS_name_en(String s_name_en) {
        this.s_name_en = s_name_en;
    }

    public String getS_description_en() {
        return s_description_en;
    }

    public void setS_description_en(String s_description_en) {
        this.s_description_en = s_description_en;
    }

    public double getD_price() {
        return d_price;
    }

    public void setD_price(double d_price) {
        this.d_price = d_price;
    }

    public int getI_calories_num() {
        return i_calories_num;
    }

    public void setI_calories_num(int i_calories_num) {
        this.i_calories_num = i_calories_num;
    }

    public String getS_restaurant() {
        return s_restaurant;
    }

    public void setS_restaurant(String s_restaurant) {
        this.s_restaurant = s_restaurant;
    }

    public String getS_image() {
        return s_image;
    }

    public void setS_image(String s_image) {
        this.s_image = s_image;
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it also change this
     * meal.
     */
    public List<TIngredient> gettIngredientsList() {
        return tIngredientsList;
    }

    public void settIngredientsList(List<TIngredient> tIngredientsList) {
        this.tIngredientsList = tIngredientsList;
    }

    public boolean isHas_offer() {
        return has_offer;
    }

    public void setHas_offer(boolean has_offer) {
        this.has_offer = has_offer;
    }

    public TOffer gettOffer() {
        return tOffer;
    }

    public void settOffer(TOffer tOffer) {
        this.tOffer = tOffer;
    }

    /**
     * Returns null when the chosen language's name is absent; it does not fall back to the other
     * language.
     */
    public String getNameWithLang() {
        if (LocaleHelper.ISlocaleArabic())
            return getS_name_ar();
        else return getS_name_en();
    }

    /**
     * Follows the same locale rule as the name. A missing description in the chosen language gives
     * null, even if the other language has one.
     */
    public String getDescWithLang() {
        if (LocaleHelper.ISlocaleArabic())
            return getS_description_ar();
        else return getS_description_en();
    }

    public int getI_total_quantity() {
        return i_total_quantity;
    }

    public void setI_total_quantity(int i_total_quantity) {
        this.i_total_quantity = i_total_quantity;
    }

    public List<TGroup> gettGroupList() {
        return tGroupList;
    }

    public List<TGroupOptions> gettGroupOptions() {
        return tGroupOptions;
    }

    public void settGroupOptions(List<TGroupOptions> tGroupOptions) {
        this.tGroupOptions = tGroupOptions;
    }

    public void settGroupList(List<TGroup> tGroupList) {
        this.tGroupList = tGroupList;
    }

    public List<TMealCategory> gettCategoryList() {
        return tCategoryList;
    }

    public String getS_offer_image() {
        return s_offer_image;
    }

    public void setS_offer_image(String s_offer_image) {
        this.s_offer_image = s_offer_image;
    }

    public List<TDiet> gettDietList() {
        return tDietList;
    }

    public boolean isB_approved() {
        return b_approved;
    }

    public void setB_approved(boolean b_approved) {
        this.b_approved = b_approved;
    }
}
