/*
 * Sends one add-category request built from a map the caller supplies, and reports the outcome
 * through the LiveData fields inherited from BaseViewModel. The caller sets the map with
 * setRequestData and then calls startRequest. Loading turns on before the call and off in both
 * callbacks. A refusal goes to the error model and leaves the status at null, while an accepted
 * request puts its status on the status LiveData. clearData resets these values between uses.
 */
package com.app.preorder.modules.Category.AddCategury;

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

public class AddCategoryViewModel<T> extends BaseViewModel<T> {
    /**
     * Request body for the next startRequest; setRequestData replaces it whole rather than merging
     * into it.
     */
    public Map<String, Object> map = new HashMap<>();

    public void setRequestData(Map<String, Object> requestData) {
        this.map = requestData;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void startRequest() {
        getStartRequestMutableLiveData().setValue(true);

        RetrofitHelper.getRetrofit().create(MealCategoryController.class).addToCategory(map).enqueue(new BaseCallback<BaseResponse<TMealCategory>>() {
            @Override
            public void onResponse(Call<BaseResponse<TMealCategory>> call, Response<BaseResponse<TMealCategory>> response) {
                super.onResponse(call, response);

                getStartRequestMutableLiveData().setValue(false);
                // Once handleErrorBody has posted an error, the status is cleared so status
                // observers get no success for this call.
                if (handleErrorBody(response)) {
                    getStatusResponseMutableLiveData().setValue(null);
                    return;
                }

                // An error body that could not be parsed makes handleErrorBody return false;
                // Retrofit gives no body for an unsuccessful response, so this returns with
                // nothing posted.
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
                getListDataMutableLiveData().setValue(new ArrayList<>());
                getStatusResponseMutableLiveData().setValue(null);
                getErrorModelMutableLiveData().setValue(null);
            }
        });
    }


    /**
     * Returns true after posting an error: the parsed error body of an unsuccessful response, or
     * the whole body when its status is false. Returns false when nothing was posted, including an
     * error body that parses to null.
     */
    private boolean handleErrorBody(Response<BaseResponse<TMealCategory>> response) {
        if (response.errorBody() != null) {
            BaseResponse baseResponse = MainApplication.GetErrorResponse(response.errorBody());
            if (baseResponse == null) {
                return false;
            }
            getErrorModelMutableLiveData().setValue(baseResponse);
            return true;
        } else if (response.body() != null && response.body().getStatusResponse() != null && !response.body().getStatusResponse().getStatus()) {
            getErrorModelMutableLiveData().setValue((BaseResponse<T>) response.body());
            return true;
        } else {

            return false;
        }
    }

    /**
     * Clears the values because LiveData hands its last value to each new observer, and the next
     * pop-up would otherwise react to an old success or error.
     */
    public void clearData() {
        getStartRequestMutableLiveData().setValue(false);
        getStatusResponseMutableLiveData().setValue(null);
        getErrorModelMutableLiveData().setValue(null);
    }

}
