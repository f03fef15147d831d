/*
 * Sends the add-to-category request built from the map, and reports loading, status and errors
 * through the LiveData inherited from BaseViewModel. Callers fill the map, directly or with
 * setRequestData, before calling startRequest. The loading flag is set to true before the call is
 * queued and back to false once Retrofit answers or fails. handleErrorBody decides whether a
 * response is an error and publishes the error model; otherwise onResponse publishes the body's
 * status response. clearData resets the three LiveData values the request writes.
 */
package com.app.preorder.modules.AddMeal.AddOptions;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.controller.MealCategoryController;
import com.app.preorder.app.MainApplication;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TMealCategory;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class PopUpAddOptionsViewModel<T> extends BaseViewModel<T> {
     /**
      * Request parameters passed as-is to addToCategory and read when startRequest runs;
      * setRequestData swaps the reference rather than merging entries.
      */
     public Map<String, Object> map = new HashMap<>();
    public void setRequestData(Map<String, Object> map) {
        this.map = map;
    }

    @Override
    public void startRequest() {
        // MutableLiveData.setValue must run on the main thread, so startRequest is expected to be
        // called from it.
        getStartRequestMutableLiveData().setValue(true);
         RetrofitHelper.getRetrofit()
                .create(MealCategoryController.class)
                .addToCategory(map)
                .enqueue(new BaseCallback<BaseResponse<TMealCategory>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<TMealCategory>> call, Response<BaseResponse<TMealCategory>> response) {
                        super.onResponse(call, response);
                        getStartRequestMutableLiveData().setValue(false);
                        // An error publishes a null status, so status observers still get an
                        // update while the detail goes to the error model.
                        if (handleErrorBody(response))
                            getStatusResponseMutableLiveData().setValue(null);
                        else {
                            // No error and no body publishes nothing beyond the loading flag. This
                            // happens, for example, when an error body could not be parsed and
                            // handleErrorBody returned false.
                            if (response.body() == null) return;
                            if (response.body().getStatusResponse() == null)
                                getStatusResponseMutableLiveData().setValue(null);
                            else
                                getStatusResponseMutableLiveData().setValue(response.body().getStatusResponse());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<TMealCategory>> call, Throwable t) {
                        super.onFailure(call, t);
                        getStartRequestMutableLiveData().setValue(false);
                        // Failure also resets the shared list LiveData to empty; this class sets
                        // it only here.
                        getListDataMutableLiveData().setValue(new ArrayList<>());
                        getStatusResponseMutableLiveData().setValue(null);
                        getErrorModelMutableLiveData().setValue(null);
                    }
                });
    }

    /**
     * Returns true after publishing the error model in two cases: an HTTP error body that
     * MainApplication.GetErrorResponse can parse, or a body whose status response reports
     * getStatus() false. An unparsable error body, a null body or a missing status all return
     * false.
     */
    private boolean handleErrorBody(Response<BaseResponse<TMealCategory>> response) {
        if (response.errorBody() != null) {
            BaseResponse errorResponse = MainApplication.GetErrorResponse(response.errorBody());
            if (errorResponse == null)
                return false;
            getErrorModelMutableLiveData().setValue(errorResponse);
            return true;
        } else {
            if (response.body() != null) {
                if (response.body().getStatusResponse() != null) {
                    if (!response.body().getStatusResponse().getStatus()) {
                        getErrorModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                        return true;
                    }

                }
            }
        }
        return false;
    }

    /**
     * Leaves the list LiveData and the request map untouched.
     */
    public void clearData() {
        getStartRequestMutableLiveData().setValue(false);
        getStatusResponseMutableLiveData().setValue(null);
        getErrorModelMutableLiveData().setValue(null);
    }

    /**
     * This single request has no paging or refresh, so both callbacks do nothing.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }
}
