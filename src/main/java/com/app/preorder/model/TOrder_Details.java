/*
 * Holds one order line as exchanged in JSON. Jackson maps each snake_case key named in
 * @JsonProperty onto a field, and the getters and setters pass those fields through unchanged.
 * Besides the flat values (ids, quantity, prices, payment way, flags and three timestamps), it
 * carries the nested meal, ingredient, group and option-group objects. The only logic is
 * getNameWithLang, which picks the Arabic or English meal name by asking LocaleHelper for the
 * current locale.
 */
package com.app.preorder.model;

import com.app.preorder.helper.LocaleHelper;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

/**
 * Unknown keys are skipped instead of failing deserialization, so a payload with extra keys still
 * parses and only the annotated keys below are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)

public class TOrder_Details extends BaseModel {

    /**
     * The wire format is set by the JSON key in each annotation, not by the Java field name. A
     * field can be renamed without effect, but changing an annotation value breaks the mapping for
     * that key.
     */
    @JsonProperty("pk_i_id")
    private int pkIId;

    @JsonProperty("s_user")
    private String s_user;

    @JsonProperty("s_restaurant")
    private String s_restaurant;



    @JsonProperty("fk_i_user_id")
    private int fk_i_user_id;
  /**
   * Quantity, unit price and total price are stored exactly as received. Nothing in this class
   * derives the total from the other two, so setting one leaves the others unchanged.
   */
  @JsonProperty("i_quantity")
  private int i_quantity;
   @JsonProperty("d_total_price")
  private double d_total_price;
    @JsonProperty("d_unit_price")
  private double  d_unit_price;
    @JsonProperty("has_offer")
  private boolean has_offer;
    @JsonProperty("b_enabled")
  private boolean bEnabled;
    @JsonProperty("s_payment_way")
  private  String s_payment_way;


    /**
     * Read and written as text with a four-digit year, month and day, then 24-hour hours, minutes
     * and seconds, using a US locale. A string in any other shape makes Jackson throw during
     * deserialization.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", locale = "US")
    @JsonProperty("dt_created_date")
    private Date dtCreatedDate;


    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", locale = "US")
    @JsonProperty("dt_deleted_date")
    private Date dtDeletedDate;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", locale = "US")
    @JsonProperty("dt_modified_date")
    private Date dtModifiedDate;

    /**
     * Jackson builds the nested objects from the sub-objects and arrays under these keys. A
     * missing key leaves the field null, so callers should check before using or iterating it.
     */
    @JsonProperty("meal")
    private TMeal tMeal;

    @JsonProperty("ingredients")
    private List<TIngredient> tIngredientList;

    public int getPkIId() {
        return pkIId;
    }

    public void setPkIId(int pkIId) {
        this.pkIId = pkIId;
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

    /**
     * No setter is declared for this list, so it is filled only by Jackson through the annotated
     * field.
     */
    public List<TIngredient> gettIngredientList() {
        return tIngredientList;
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

    public int getI_quantity() {
        return i_quantity;
    }

    public void setI_quantity(int i_quantity) {
        this.i_quantity = i_quantity;
    }

    public double getD_total_price() {
        return d_total_price;
    }

    public void setD_total_price(double d_total_price) {
        this.d_total_price = d_total_price;
    }

    public double getD_unit_price() {
        return d_unit_price;
    }

    public void setD_unit_price(double d_unit_price) {
        this.d_unit_price = d_unit_price;
    }

    public boolean isHas_offer() {
        return has_offer;
    }

    public void setHas_offer(boolean has_offer) {
        this.has_offer = has_offer;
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

    public TMeal gettMeal() {
        return tMeal;
    }

    public void settMeal(TMeal tMeal) {
        this.tMeal = tMeal;
    }

    /**
     * Both language variants of the meal name are kept so that getNameWithLang can choose between
     * them each time it is called.
     */
    @JsonProperty("s_meal_name_ar")
    private String s_meal_name_ar;

    @JsonProperty("s_meal_name_en")
    private String s_meal_name_en;

    @JsonProperty("fk_i_meal_id")
    private int fk_i_meal_id;

    public String getS_meal_name_ar() {
        return s_meal_name_ar;
    }

    public void setS_meal_name_ar(String s_meal_name_ar) {
        this.s_meal_name_ar = s_meal_name_ar;
    }

    public String getS_meal_name_en() {
        return s_meal_name_en;
    }

    public void setS_meal_name_en(String s_meal_name_en) {
        this.s_meal_name_en = s_meal_name_en;
    }

    public int getFk_i_meal_id() {
        return fk_i_meal_id;
    }

    public void setFk_i_meal_id(int fk_i_meal_id) {
        this.fk_i_meal_id = fk_i_meal_id;
    }

    @JsonProperty("groups")
    private List<TGroup> tGroupList;

    @JsonProperty("options_groups")
    private List<TGroupOptions>tGroupOptions;

    public List<TGroup> gettGroupList() {
        return tGroupList;
    }

    public List<TGroupOptions> gettGroupOptions() {
        return tGroupOptions;
    }

    public void settGroupList(List<TGroup> tGroupList) {
        this.tGroupList = tGroupList;
    }

    /**
     * Returns the Arabic name when LocaleHelper reports an Arabic locale and the English name
     * otherwise. There is no fallback, so if the chosen variant was absent from the JSON the
     * result is null even when the other variant is set.
     */
    public String getNameWithLang() {
        if (LocaleHelper.ISlocaleArabic()) {
            return getS_meal_name_ar();
        } else {
            return getS_meal_name_en();
        }
    }
}
