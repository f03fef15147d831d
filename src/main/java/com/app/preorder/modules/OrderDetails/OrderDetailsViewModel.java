/*
 * Fetches orders through OrdersController and publishes them to the list LiveData, raising the
 * start-request flag while a call is pending. startRequest sends whatever map holds, so
 * setRequestData, or direct edits to map, must come first. onRefresh and a successful
 * sendChangeStatus both reuse that same map. An empty body or a failure publishes an empty list,
 * so observers get a value and each fetch ends by clearing the flag.
 */
package com.app.preorder.modules.OrderDetails;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.controller.OrdersController;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TOrder;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class OrderDetailsViewModel<T> extends BaseViewModel<T> {
    /**
     * Public and replaced by reference in setRequestData, so later edits to the caller's map reach
     * the next request.
     */
    public Map<String,Object> map = new HashMap<>();

    @Override
    public void startRequest() {
        // setValue needs the main thread; Retrofit on Android also runs these callbacks there, so
        // every update stays on it.
        getStartRequestMutableLiveData().setValue(true);
        RetrofitHelper.getRetrofit().create(OrdersController.class)
                .getOrders(map).enqueue(new BaseCallback<BaseResponse<TOrder>>() {
            @Override
            public void onResponse(Call<BaseResponse<TOrder>> call, Response<BaseResponse<TOrder>> response) {
                super.onResponse(call, response);
                getStartRequestMutableLiveData().setValue(false);
                if (response.body()==null){
                    getListDataMutableLiveData().setValue(new ArrayList<>());
                    return;
                }

                // Unchecked cast: T must match the element type that getObjectsList returns, or
                // observers fail when they read the items.
                getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());
            }

            @Override
            public void onFailure(Call<BaseResponse<TOrder>> call, Throwable t) {
                super.onFailure(call, t);
                getStartRequestMutableLiveData().setValue(false);
                getListDataMutableLiveData().setValue(new ArrayList<>());
            }
        });
    }

    @Override
    public void onRefresh() {
        startRequest();

    }

    @Override
    public void onLoadMore() {

    }

    public void setRequestData(Map<String,Object> map){
        this.map = map;
    }

    public void sendChangeStatus(HashMap<String,Object> map){
        getStartRequestMutableLiveData().setValue(true);
        RetrofitHelper.getRetrofit().create(OrdersController.class)
                .sendOrdersStatus(map).enqueue(new BaseCallback<BaseResponse<TOrder>>() {
            @Override
            public void onResponse(Call<BaseResponse<TOrder>> call, Response<BaseResponse<TOrder>> response) {
                super.onResponse(call, response);
                // A failed change clears the flag and posts the order again as it was, so the
                // screen shows it once more.
                if (response.body()==null){
                    getStartRequestMutableLiveData().setValue(false);
                    getListDataMutableLiveData().setValue(getListDataMutableLiveData().getValue());
                    return;
                }
                // Success leaves the flag true and reloads with the stored map; startRequest
                // clears the flag when that reload returns.
                onRefresh();

            }

            @Override
            public void onFailure(Call<BaseResponse<TOrder>> call, Throwable t) {
                super.onFailure(call, t);
                getStartRequestMutableLiveData().setValue(false);
                getListDataMutableLiveData().setValue(getListDataMutableLiveData().getValue());
            }
        });
    }

}
