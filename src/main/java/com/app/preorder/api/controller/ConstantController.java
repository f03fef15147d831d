/*
 * Retrofit GET on constants: map entries become query parameters, and the reply is a BaseResponse
 * of TConstant.
 */
package com.app.preorder.api.controller;

import com.app.preorder.api.BaseResponse;
import com.app.preorder.model.TConstant;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ConstantController {
  @GET("constants")
  Call<BaseResponse<TConstant>> getConstant(@QueryMap Map<String, Object> para);
}
