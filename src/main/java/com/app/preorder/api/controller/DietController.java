/*
 * Retrofit GET on diets that takes query parameters from the map and returns a BaseResponse of
 * TDiet.
 */
package com.app.preorder.api.controller;

import com.app.preorder.api.BaseResponse;
import com.app.preorder.model.TDiet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface DietController {

  @GET("diets")
  Call<BaseResponse<TDiet>> getdeits(@QueryMap Map<String, Object> para);
}
