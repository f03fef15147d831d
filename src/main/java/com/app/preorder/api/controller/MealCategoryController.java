/*
 * Retrofit calls to list, add, reorder and delete meal categories and to change their status, each
 * parsed into a BaseResponse of TMealCategory.
 */
package com.app.preorder.api.controller;

import com.app.preorder.api.BaseResponse;
import com.app.preorder.model.TMealCategory;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MealCategoryController {

    //******************************************** MealCategory ****************************************

    @GET("meal_categories")
    Call<BaseResponse<TMealCategory>> getMealCategories(@QueryMap Map<String, Object> params);

    /**
     * The only call here that sends its map as a form-encoded body; the other POSTs put their
     * fields in the URL query.
     */
    @FormUrlEncoded
    @POST("meal_categories/resort")
    Call<BaseResponse<TMealCategory>> ResortCategory(@FieldMap Map<String, Object> para);

    @POST("meal_categories")
    Call<BaseResponse<TMealCategory>> addToCategory(@QueryMap Map<String, Object> params);

    @POST("meal_categories/delete")
    Call<BaseResponse<TMealCategory>> deleteCategory(@QueryMap Map<String, Object> params);

    @POST("meal_categories/status")
    Call<BaseResponse<TMealCategory>> updateCategory(@QueryMap Map<String, Object> params);
}
