/*
 * Sends the map given to setRequestData to MealCategoryController.addToCategory through Retrofit
 * and reports the outcome on the base class's LiveData: a loading flag, the status response and an
 * error model. setRequestData must be called before startRequest, otherwise the empty default map
 * is sent. On a response, handleErrorBody first decides whether it is an error; if not, the body's
 * status is published. clearData resets the loading, status and error values, so an observer does
 * not react to a previous result.
 */
package com.app.preorder.modules.AddMeal.AddGroup;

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

public class PopUpAddGroupViewModel<T> extends BaseViewModel<T> {
    public Map<String,Object> map =new HashMap<>();

    public void setRequestData(Map<String,Object> map) {
        this.map = map;
    }
    @Override
    public void startRequest() {
        // The loading flag goes true before enqueue and is set false at the start of both
        // onResponse and onFailure.
        getStartRequestMutableLiveData().setValue(true);
        RetrofitHelper.getRetrofit().create(MealCategoryController.class).addToCategory(map).enqueue(new BaseCallback<BaseResponse<TMealCategory>>() {
            @Override
            public void onResponse(Call<BaseResponse<TMealCategory>> call, Response<BaseResponse<TMealCategory>> response) {
                super.onResponse(call, response);
                getStartRequestMutableLiveData().setValue(false);
                // Error results publish the error model inside handleErrorBody, and a null status
                // here.
                if (handleErrorBody(response)) {
                    getStatusResponseMutableLiveData().setValue(null);
                    return;
                }
                // A null body with no parsed error returns without touching the status, which
                // keeps its previous value.
                if (response.body() == null) return;
                if (response.body().getStatusResponse() == null) {
                    getStatusResponseMutableLiveData().setValue(null);
                    return;
                }
                getStatusResponseMutableLiveData().setValue(response.body().getStatusResponse());
            }

            @Override
            public void onFailure(Call<BaseResponse<TMealCategory>> call, Throwable t) {
                super.onFailure(call, t);
                getStartRequestMutableLiveData().setValue(false);
                // On a transport failure every channel is reset: an empty list, a null status and
                // a null error model.
                getListDataMutableLiveData().setValue(new ArrayList<>());
                getStatusResponseMutableLiveData().setValue(null);
                getErrorModelMutableLiveData().setValue(null);

            }
        });
    }

    private boolean handleErrorBody(Response<BaseResponse<TMealCategory>> response) {
        // An error body comes first. It counts as an error only when GetErrorResponse can parse
        // it; otherwise false lets onResponse go on, and it returns there because the body is
        // null.
        if (response.errorBody() != null) {
            BaseResponse errorModel = MainApplication.GetErrorResponse(response.errorBody());
            if (errorModel == null) return false;
            getErrorModelMutableLiveData().setValue(errorModel);
            return true;
        } else if (response.body() != null) {
            // A body whose status flag is false is itself published as the error model, while a
            // missing status is not treated as an error.
            if (response.body().getStatusResponse()==null)return false;
            if (!response.body().getStatusResponse().getStatus()) {
                getErrorModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                return true;
            }
        }
        return false;
    }

    /**
     * This model sends a single add request, so refresh and load-more have nothing to do.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    public void clearData() {
        getStartRequestMutableLiveData().setValue(false);
        getStatusResponseMutableLiveData().setValue(null);
        getErrorModelMutableLiveData().setValue(null);

    }
}
