/*
 * View model that loads meals from the MealController getMeals endpoint, using the query
 * parameters in map. It publishes the result through the LiveData held by BaseViewModel. Callers
 * set the parameters with setRequestData before calling startRequest. The loading flag goes true
 * when the request is queued and false when a response or a failure arrives.
 */
package com.app.preorder.modules.Details;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.controller.MealController;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TMeal;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DetailsViewModel<T> extends BaseViewModel<T> {
    public Map<String, Object> map = new HashMap<>();

    @Override
    public void startRequest() {
        // Raises the loading flag before the asynchronous call is queued.
        getStartRequestMutableLiveData().setValue(true);

        Retrofit retrofit = RetrofitHelper.getRetrofit();
        MealController controller = retrofit.create(MealController.class);
        controller.getMeals(map).enqueue(new BaseCallback<BaseResponse<TMeal>>() {
            @Override
            public void onResponse(Call<BaseResponse<TMeal>> call, Response<BaseResponse<TMeal>> response) {
                super.onResponse(call, response);
                getStartRequestMutableLiveData().setValue(false);
                // A missing body, which Retrofit gives for an error status, is published as an
                // empty list so observers get a list and not nothing.
                if (response.body() == null) {
                    getListDataMutableLiveData().setValue(new ArrayList<T>());
                } else {
                    // The body's objects list is cast unchecked to List<T>, so observers must
                    // expect T to match what the endpoint returns.
                    getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TMeal>> call, Throwable t) {
                super.onFailure(call, t);
                getStartRequestMutableLiveData().setValue(false);
                // Network and parsing failures also publish an empty list, so this data alone
                // cannot tell a failure apart from an empty result.
                getListDataMutableLiveData().setValue(new ArrayList<T>());
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Replaces the whole parameter map; the next startRequest sends exactly these entries.
     */
    public void setRequestData(Map<String, Object> map) {
        this.map = map;
    }
}
