/*
 * Retrofit calls that read and add contact messages on the contacts path, with both replies parsed
 * into a BaseResponse of TMessage.
 */
package com.app.preorder.api.controller;

import com.app.preorder.api.BaseResponse;
import com.app.preorder.model.TMessage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ContactUsController {

  //********************************** Message ****************************************************

  @GET("contacts")
  Call<BaseResponse<TMessage>> getContactMsg(@QueryMap Map<String, Object> para);

  /**
   * This POST sends its fields as URL query parameters, not as a request body.
   */
  @POST("contacts")
  Call<BaseResponse<TMessage>> addContactMsg(@QueryMap Map<String, Object> para);
}
