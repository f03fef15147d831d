/*
 * Sends one password-reset request. setRequestData stores the body map, and startRequest posts it
 * through Retrofit's forgetPassword call, reporting progress and outcome through LiveData
 * inherited from BaseViewModel. handleErrorBody sorts each reply: an error sets the error model
 * and posts an empty list, while a success posts the status response. A network failure only ends
 * the loading flag and posts an empty list.
 */
package com.app.preorder.modules.Login;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.controller.RestaurantController;
import com.app.preorder.app.MainApplication;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TUser;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ForgetPassDataViewModel<T> extends BaseViewModel<T> {
    public Map<String, Object> map;

    public ForgetPassDataViewModel() {
        super();
        map = new HashMap<>();


    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {


    }


    @Override
    public void startRequest() {
        // Every update here uses setValue, so startRequest must be called on the main thread.
        // Retrofit on Android also delivers the callbacks there.
        getStartRequestMutableLiveData().setValue(true);

        RestaurantController restaurantController = RetrofitHelper.getRetrofit().create(RestaurantController.class);

        Call<BaseResponse<TUser>> call = restaurantController.forgetPassword(map);
        call.enqueue(new BaseCallback<BaseResponse<TUser>>() {
            @Override
            public void onResponse(Call<BaseResponse<TUser>> call, Response<BaseResponse<TUser>> response) {
                super.onResponse(call, response);
                // The raw body is published before loading ends and also for error replies, where
                // Retrofit leaves the body null.
                getBaseModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                getStartRequestMutableLiveData().setValue(false);

                if (handleErrorBody(response)) {

                    getListDataMutableLiveData().setValue(new ArrayList<>());
                } else if (response.body() != null) {
                    getStatusResponseMutableLiveData().setValue(response.body().getStatusResponse());

                }


            }

            @Override
            public void onFailure(Call<BaseResponse<TUser>> call, Throwable t) {
                super.onFailure(call, t);
                getStartRequestMutableLiveData().setValue(false);
                getListDataMutableLiveData().setValue(new ArrayList<>());

            }
        });

    }


    public void setRequestData(Map<String, Object> map) {
        this.map = map;
    }


    /**
     * Returns true when the reply counts as an error. A non-2xx error body that
     * MainApplication.GetErrorResponse parses becomes the error model. One it cannot parse returns
     * false, and since the body is then null, no further LiveData fires. A 2xx body whose status
     * flag is false also becomes the error model. Example: a body with status false sets the error
     * model, and the caller then posts an empty list.
     */
    private boolean handleErrorBody(Response<BaseResponse<TUser>> response) {
        if (response.errorBody() != null) {
            BaseResponse err = MainApplication.GetErrorResponse(response.errorBody());

            if (err == null) {
                return false;
            } else {
                getErrorModelMutableLiveData().setValue(err);
                return true;
            }

        }
        if (response.body() != null && response.body().getStatusResponse() != null && !response.body().getStatusResponse().getStatus()) {
            getErrorModelMutableLiveData().setValue((BaseResponse<T>) response.body());
            return true;
        }
        return false;


    }


}
