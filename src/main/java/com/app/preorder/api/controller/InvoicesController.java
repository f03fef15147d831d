/*
 * Retrofit GET on invoices: the map becomes the query string, and the reply becomes a BaseResponse
 * of TInvoices.
 */
package com.app.preorder.api.controller;

import com.app.preorder.api.BaseResponse;
import com.app.preorder.model.TInvoices;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface InvoicesController {
    @GET("invoices")
    Call<BaseResponse<TInvoices>> getInvoices(@QueryMap Map<String, Object> para);
}
