/*
 * Retrofit calls to list orders and to post order updates. Both POSTs send their map as
 * form-encoded fields, and every reply is a BaseResponse of TOrder.
 */
package com.app.preorder.api.controller;

import com.app.preorder.api.BaseResponse;
import com.app.preorder.model.TOrder;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface OrdersController {

//******************************************** Orders ***********************************************************

    @GET("orders")
    Call<BaseResponse<TOrder>> getOrders(@QueryMap Map<String, Object> para);
    /**
     * Posts to orders/order_will_done, a different path from the status change below.
     */
    @FormUrlEncoded
    @POST("orders/order_will_done")
    Call<BaseResponse<TOrder>> sendOrderNotification(@FieldMap Map<String, Object> para);
    @FormUrlEncoded
    @POST("orders/status")
    Call<BaseResponse<TOrder>> sendOrdersStatus(@FieldMap Map<String, Object> para);
}
