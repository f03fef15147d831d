/*
 * Retrofit declarations for the branches and notifications endpoints, with paths relative to the
 * client's base URL. Each method sends its map as query string parameters and returns a Call that
 * has not run yet, whose body is parsed into a BaseResponse of the named model.
 */
package com.app.preorder.api.controller;

import com.app.preorder.api.BaseResponse;
import com.app.preorder.model.TBranche;
import com.app.preorder.model.TDummy;
import com.app.preorder.model.TNotification;
import com.app.preorder.model.TNotificationCount;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface BaseController {

  /**
   * Same "branches" endpoint as getBranches, but the reply is parsed as TDummy.
   */
  @GET("branches")
  Call<BaseResponse<TDummy>> getDummy(@QueryMap Map<String, Object> para);

  //****************************************** Branches ****************************************

  @GET("branches")
  Call<BaseResponse<TBranche>> getBranches(@QueryMap Map<String, Object> para);


    //****************************************** Notification ****************************************
    @GET("notifications")
    Call<BaseResponse<TNotification>> getNotifications(@QueryMap Map<String, Object> para);

    /**
     * Returns the notification count as TNotificationCount, through a different path from the
     * notifications list.
     */
    @GET("notifications_count")
    Call<BaseResponse<TNotificationCount>> getNotificationsCount(@QueryMap Map<String, Object> para);

}
