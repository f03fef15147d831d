/*
 * Retrofit declaration of a GET on complaints, with the map sent as query parameters and the reply
 * parsed into a BaseResponse of TComplaint.
 */
package com.app.preorder.api.controller;

import com.app.preorder.api.BaseResponse;
import com.app.preorder.model.TComplaint;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ComplaintsController {
    //********************************** Complaints ***********************************************************
    @GET("complaints")
    Call<BaseResponse<TComplaint>> getComplaints(@QueryMap Map<String, Object> para);

}
