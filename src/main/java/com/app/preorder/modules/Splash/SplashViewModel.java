/*
 * Issues two independent asynchronous Retrofit calls for the splash screen, one for constants and
 * one for diets, each with an empty parameter map. Their callbacks only forward to BaseCallback,
 * and neither writes to the inherited LiveData fields. The two calls can finish in any order, or
 * after the splash has already moved on. onLoadMore and onRefresh do nothing. The class's type
 * parameter plays no part in either request.
 */
package com.app.preorder.modules.Splash;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.controller.ConstantController;
import com.app.preorder.api.controller.DietController;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TConstant;
import com.app.preorder.model.TDiet;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SplashViewModel<T> extends BaseViewModel<T> {

    @Override
    public void startRequest() {
        HashMap<String, Object> params = new HashMap<>();
        // enqueue returns at once; the response or failure arrives later through the callback.
        RetrofitHelper.getRetrofit().create(ConstantController.class).getConstant(params).enqueue(new BaseCallback<BaseResponse<TConstant>>() {


            @Override
            public void onResponse(Call<BaseResponse<TConstant>> call, Response<BaseResponse<TConstant>> response) {
                super.onResponse(call, response);


            }

            @Override
            public void onFailure(Call<BaseResponse<TConstant>> call, Throwable throwable) {

                super.onFailure(call, throwable);
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    public void getDiets() {
        HashMap<String, Object> params = new HashMap<>();
        // Uses the same empty-map pattern as startRequest but through the diet controller, so
        // neither request depends on the other.
        RetrofitHelper.getRetrofit().create(DietController.class).getdeits(params).enqueue(new BaseCallback<BaseResponse<TDiet>>() {


            @Override
            public void onResponse(Call<BaseResponse<TDiet>> call, Response<BaseResponse<TDiet>> response) {
                super.onResponse(call, response);


            }

            @Override
            public void onFailure(Call<BaseResponse<TDiet>> call, Throwable throwable) {

                super.onFailure(call, throwable);
            }
        });
    }
}
