/*
 * Retrofit calls for meals: listing takes query parameters, deleting and changing status take
 * form-encoded fields, and adding a meal is a multipart request. The add call sends each map entry
 * as a named part, alongside two file parts, one for the image and one for its thumbnail.
 */
package com.app.preorder.api.controller;

import com.app.preorder.api.BaseResponse;
import com.app.preorder.model.TMeal;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface MealController {

  /**
   * Form-encoded, so the map entries go in the request body.
   */
  @POST("meals/delete")
  @FormUrlEncoded
  Call<BaseResponse<TMeal>> deleteMeal(@FieldMap Map<String, Object> para);

  @POST("meals/status")
  @FormUrlEncoded
  Call<BaseResponse<TMeal>> postChangeMealStatus(@FieldMap Map<String, Object> para);

  //******************************************** Meal ************************************
  @GET("meals")
  Call<BaseResponse<TMeal>> getMeals(@QueryMap Map<String, Object> para);


  //************************************** ADD MEAL *******************************************
  @Multipart
  @POST("meals")
  Call<BaseResponse<TMeal>> postAddMeal(
      @PartMap Map<String, RequestBody> AddMealData
      , @Part MultipartBody.Part ImageFile,
      @Part MultipartBody.Part Image_thumbnailFile);

}
