/*
 * Loads the unread notification count for the home screen through Retrofit. startRequest sets the
 * loading flag to true and sends the call asynchronously. On completion the loading flag goes back
 * to false, and the view model publishes the raw response, any error, and the list of
 * TNotificationCount items. An error or a network failure is published as an empty list, which
 * HomeActivity treats as "leave the icon unchanged".
 */
package com.app.preorder.modules.Home;

import androidx.lifecycle.MutableLiveData;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.controller.BaseController;
import com.app.preorder.app.MainApplication;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TNotificationCount;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeDataViewModel<T> extends BaseViewModel<T> {


    private MutableLiveData<Integer> CountPindingMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> getCountPindingMutableLiveData() {
        return CountPindingMutableLiveData;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void startRequest() {
        // setValue must run on the main thread, so startRequest must be called from the UI thread,
        // as onResume does.
        getStartRequestMutableLiveData().setValue(true);
        // The count request is sent with an empty parameter map.
        HashMap<String, Object> hashMap = new HashMap<>();
        RetrofitHelper.getRetrofit().create(BaseController.class).getNotificationsCount(hashMap)
                .enqueue(new BaseCallback<BaseResponse<TNotificationCount>>() {
                    @Override
                    public void onResponse
                            (Call<BaseResponse<TNotificationCount>> call, Response<BaseResponse<TNotificationCount>> response) {
                        super.onResponse(call, response);
                        // The raw body is published before any error check, so observers may
                        // receive null when the server returned an error body.
                        getBaseModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                        getStartRequestMutableLiveData().setValue(false);
                        // On an error, observers get an empty list rather than no update, so they
                        // can tell that the request finished.
                        if (handleErrorBody(response)) {
                            getListDataMutableLiveData().setValue(new ArrayList<>());
                        return;}
                        if (response.body() != null) {
                            // If the HTTP call failed and the error body could not be parsed, the
                            // body is null and no list is published for that response.
                            getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());
                        }

                    }


                    @Override
                    public void onFailure(Call<BaseResponse<TNotificationCount>> call, Throwable t) {
                        super.onFailure(call, t);
                        getStartRequestMutableLiveData().setValue(false);
                        // A network failure or a conversion failure is reported the same way as a
                        // server error: loading off, empty list.
                        getListDataMutableLiveData().setValue(new ArrayList<>());
                    }
                });
    }


    /**
     * Returns true and publishes the error when the server sent a parseable error body, or when a
     * 2xx body has a status response whose status is false. Example: a body with status false is
     * published as the error and yields an empty list. An error body that GetErrorResponse cannot
     * parse returns false, and the response is treated as having no error.
     */
    private boolean handleErrorBody(Response<BaseResponse<TNotificationCount>> response) {
        if (response.errorBody() != null) {
            BaseResponse errorResponse = MainApplication.GetErrorResponse(response.errorBody());
            if (errorResponse == null) return false;
            this.getErrorModelMutableLiveData().setValue(errorResponse);
            return true;
        }
        if (response.body()!=null&&response.body().getStatusResponse()!=null){
            if (!response.body().getStatusResponse().getStatus()){
                this.getErrorModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                return true;
            }

        }
        return false;
    }
}
