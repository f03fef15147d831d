/*
 * Performs the user login call. setRequestData supplies the credentials map, and startRequest
 * sends it through Retrofit's userLogin. Observers receive the outcome as a loading flag, a list
 * of users or an error model. An error reply or a network failure posts an empty list, while a
 * successful body posts its objects list, whose first entry PopUpLogin treats as the logged-in
 * user.
 */
package com.app.preorder.modules.Login;

import androidx.lifecycle.MutableLiveData;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.controller.RestaurantController;
import com.app.preorder.app.MainApplication;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TUser;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class LoginViewModel<T> extends BaseViewModel<T> {
    public Map<String, Object> map;
    public MutableLiveData<String> errorStringMutableLiveData=new MutableLiveData<>();

    public LoginViewModel() {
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
        getStartRequestMutableLiveData().setValue(true);

        RestaurantController restaurantController = RetrofitHelper.getRetrofit().create(RestaurantController.class);

        Call<BaseResponse<TUser>> call = restaurantController.userLogin(map);
        call.enqueue(new BaseCallback<BaseResponse<TUser>>() {
            @Override
            public void onResponse(Call<BaseResponse<TUser>> call, Response<BaseResponse<TUser>> response) {
                super.onResponse(call, response);
                getStartRequestMutableLiveData().setValue(false);

                // Error replies post an empty list so list observers still see an outcome. Those
                // observers must treat an empty list as nothing to handle.
                if (handleErrorBody(response)) {

                    getListDataMutableLiveData().setValue(new ArrayList<>());
                    return;
                }
                if (response.body() == null)
                    return;
                // Unchecked cast of the TUser list to List<T>, matching the LoginViewModel<TUser>
                // that PopUpLogin holds.
                getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());

            }

            @Override
            public void onFailure(Call<BaseResponse<TUser>> call, Throwable t) {
                super.onFailure(call, t);
                getStartRequestMutableLiveData().setValue(false);

                getListDataMutableLiveData().setValue(new ArrayList<>());
                // A null error model marks a failure with no details. The popup's error observer
                // returns on null, so only the end of loading and the empty list take effect.
                getErrorModelMutableLiveData().setValue(null);

            }
        });

    }


    public void setRequestData(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * Uses the same rules as ForgetPassDataViewModel. Parsed error bodies and 2xx bodies with a
     * false status become the error model and return true. An error body that cannot be parsed
     * returns false, after which the null body makes onResponse return without posting a list.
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
