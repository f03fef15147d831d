/*
 * Retrofit declaration of a GET on meal_categories that sends the map as query parameters and
 * parses the reply into a BaseResponse of TMealCategory.
 */
package com.app.preorder.api.controller;

import com.app.preorder.api.BaseResponse;
import com.app.preorder.model.TMealCategory;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CategoriesController {
    //******************************************** Meal Categories ****************************************

    @GET("meal_categories")
    Call<BaseResponse<TMealCategory>> getMealCategories(@QueryMap Map<String, Object> para);
}
