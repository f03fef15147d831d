/*
 * Retrofit calls for the signed-in restaurant account: login, logout, reading the account, status,
 * profile and image updates, and password reset. Replies are parsed as TUser or TRestaurant
 * depending on the method, even where two methods share a path.
 */
package com.app.preorder.api.controller;

import com.app.preorder.api.BaseResponse;
import com.app.preorder.model.TRestaurant;
import com.app.preorder.model.TUser;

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

public interface RestaurantController {

    //******************************************** Restaurant ****************************************
    @FormUrlEncoded
    @POST("restaurant/login")
    Call<BaseResponse<TUser>> userLogin(@FieldMap Map<String, Object> para);
    /**
     * Logout sends its map as URL query parameters rather than as a form body.
     */
    @POST("restaurant/logout")
    Call<BaseResponse<TUser>> userLogout(@QueryMap Map<String, Object> para);

    /**
     * Uses the same auth_restaurant path as getAuth_restaurant, but the body is parsed as TUser
     * instead of TRestaurant.
     */
    @GET("auth_restaurant")
    Call<BaseResponse<TUser>> getRestaurant(@QueryMap Map<String, Object> para);
    @POST("restaurant/status")
    Call<BaseResponse<TRestaurant>> updateStatus(@QueryMap Map<String, Object> para);

    @GET("auth_restaurant")
    Call<BaseResponse<TRestaurant>> getAuth_restaurant(@QueryMap Map<String, Object> para);


    /**
     * Multipart profile update with one text part per map entry plus image and thumbnail file
     * parts; the form-encoded overload below posts to the same path without files.
     */
    @Multipart
    @POST("restaurant/profile")
    Call<BaseResponse<TRestaurant>> updateProfile(
                                                  @PartMap Map<String, RequestBody> updateProfileData
            , @Part MultipartBody.Part ImageFile
            , @Part MultipartBody.Part Image_thumbnailFile);
    @Multipart
    @POST("restaurant/updateImages")
    Call<BaseResponse<TRestaurant>> updateImages(
                                                  @PartMap Map<String, RequestBody> updateImageData
            , @Part MultipartBody.Part GelaryImagesFile);
    @FormUrlEncoded
    @POST("restaurant/profile")
    Call<BaseResponse<TUser>> updateProfile(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("restaurant/forgetPassword")
    Call<BaseResponse<TUser>> forgetPassword(@FieldMap Map<String, Object> para);

}
