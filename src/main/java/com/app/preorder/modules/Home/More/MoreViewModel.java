/*
 * Sends the logout request for the More tab and reports it through two LiveData objects inherited
 * from BaseViewModel. One is a loading flag, set true before the call and false when it ends. The
 * other is the status response that MoreFragment observes to decide between logging out and
 * showing a failure toast. onLoadMore and onRefresh do nothing here.
 */
package com.app.preorder.modules.Home.More;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.controller.RestaurantController;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TUser;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Logs the restaurant out on the backend. The result goes to the logout LiveData; a failed
 * request publishes null.
 */
public class MoreViewModel<T> extends BaseViewModel<T> {

    @Override
    public void startRequest() {
        // Set before the call is enqueued, so the loading dialog shows before any answer can
        // arrive.
        getStartRequestLogoutMutableLiveData().setValue(true);
        RetrofitHelper.getRetrofit()
                .create(RestaurantController.class)
                .userLogout(new HashMap<>()).enqueue(new BaseCallback<BaseResponse<TUser>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<TUser>> call, Response<BaseResponse<TUser>> response) {
                        // Retrofit on Android delivers these callbacks on the main thread, which
                        // setValue requires.
                        super.onResponse(call, response);
                        getStartRequestLogoutMutableLiveData().setValue(false);
                        // The loading flag drops before the status is published. A response with
                        // no body, such as a non-2xx answer, publishes null, which the observer
                        // treats as a failure.
                        getStatusResponseLogoutMutableLiveData().setValue(response.body() == null ? null : response.body().getStatusResponse());
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<TUser>> call, Throwable t) {
                        super.onFailure(call, t);
                        getStartRequestLogoutMutableLiveData().setValue(false);
                        // A network failure also publishes null, so the observer shows the failure
                        // toast rather than logging out.
                        getStatusResponseLogoutMutableLiveData().setValue(null);
                    }
                });
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }
}
