/*
 * Loads pages of meals for the list screen and sends per-meal status-change and delete requests.
 * startRequest posts a query built from s_name, Constants.PAGE_SIZE and the page counter, then
 * raises the progress flag. On reply it lowers the flag and publishes the status, whether the page
 * was empty, and the list. onRefresh resets the counter to 1 and onLoadMore advances it before
 * requesting, so callers only set s_name and call one of these.
 */
package com.app.preorder.modules.Home.Meal;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.controller.MealController;
import com.app.preorder.app.Constants;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TMeal;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MealViewModel<T> extends BaseViewModel<T> {
    /**
     * One-based page counter. onRefresh sets it to 1, onLoadMore adds 1, and a failed later page
     * subtracts 1 again.
     */
    int page = 1;
    private String s_name = "";

    @Override
    public void startRequest() {
        Map<String, Object> map = new HashMap<>();
        map.put("s_name", s_name);
        map.put("i_page_count", Constants.PAGE_SIZE);
        map.put("i_page_number", page);

        getStartRequestMutableLiveData().setValue(true);
        Call<BaseResponse<TMeal>> call = RetrofitHelper.getRetrofit().create(MealController.class).getMeals(map);
        call.enqueue(new BaseCallback<BaseResponse<TMeal>>() {
            @Override
            public void onResponse(Call<BaseResponse<TMeal>> call,
                                   Response<BaseResponse<TMeal>> response) {
                super.onResponse(call, response);

                // The raw body is published before any checks, even when it is null.
                getBaseModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                getStartRequestMutableLiveData().setValue(false);
                // A missing body, as Retrofit gives for a non-success status code, clears the
                // pagination and posts an empty list, which the fragment shows as the empty
                // message.
                if (response.body() == null) {
                    getPaginationMutableLiveData().setValue(null);
                    getListDataMutableLiveData().setValue(new ArrayList<>());
                } else {
                    // Without a status response, the list and paging flag are left untouched.
                    if (response.body().getStatusResponse() == null) {
                        getStatusResponseMutableLiveData().setValue(null);
                        return;
                    }
                    getStatusResponseMutableLiveData().setValue(response.body().getStatusResponse());
                    // Set from the page as returned, before duplicates are removed; an empty page
                    // tells the fragment that paging is over.
                    getLoadMoreEndMutableLiveData().setValue(response.body().getObjectsList().isEmpty());

                    //Add New Data
                    if (response.body().getPagination().i_current_page == 1) {
                        getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());
                    } else {
                        // For later pages, items already in the list are removed from the new page
                        // with contains and remove, which use equals, and the rest are appended.
                        // With [m1, m2, m3] loaded and a page of [m3, m4], m3 is dropped and the
                        // list becomes [m1, m2, m3, m4]. The append changes the held list object
                        // in place and sets no new LiveData value. If no list is held yet, the
                        // page is discarded.
                        if (getListDataMutableLiveData().getValue() != null) {
                            for (int i = 0; i < getListDataMutableLiveData().getValue().size(); i++) {
                                if (!response.body().getObjectsList().isEmpty() && response.body().getObjectsList().contains(getListDataMutableLiveData().getValue().get(i))) {
                                    response.body().getObjectsList().remove(getListDataMutableLiveData().getValue().get(i));
                                }
                            }
                            getListDataMutableLiveData().getValue().addAll((List<T>) response.body().getObjectsList());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TMeal>> call, Throwable throwable) {
                super.onFailure(call, throwable);
                getStartRequestMutableLiveData().setValue(false);
                // A failure on a later page keeps the loaded list and steps the page back, so that
                // page is asked for again. On page 1 it posts an empty list, which the fragment
                // shows as the empty message.
                if (page > 1)
                    page -= 1;
                else
                    getListDataMutableLiveData().setValue(new ArrayList<>());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 means a reply whose current page is 1 replaces the list instead of
        // appending to it.
        page = 1;
        startRequest();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; onFailure steps it back if the call fails.
        page += 1;
        startRequest();
    }

    public void sendChangeStatus(HashMap<String, Object> hashMap) {
        // The fragment hides its spinner when this flag returns to false, on either reply or
        // failure.
        getStartRequestMutableLiveData().setValue(true);
        Call<BaseResponse<TMeal>> call = RetrofitHelper.getRetrofit().create(MealController.class).postChangeMealStatus(hashMap);
        call.enqueue(new BaseCallback<BaseResponse<TMeal>>() {
            @Override
            public void onResponse(Call<BaseResponse<TMeal>> call,
                                   Response<BaseResponse<TMeal>> response) {
                super.onResponse(call, response);
                getStartRequestMutableLiveData().setValue(false);
                if (response.body() == null) {
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TMeal>> call, Throwable throwable) {
                super.onFailure(call, throwable);
                getStartRequestMutableLiveData().setValue(false);
            }
        });
    }

    public void sendDeleteMeal(HashMap<String, Object> hashMap) {
        getStartRequestMutableLiveData().setValue(true);
        Call<BaseResponse<TMeal>> call = RetrofitHelper.getRetrofit().create(MealController.class).deleteMeal(hashMap);
        call.enqueue(new BaseCallback<BaseResponse<TMeal>>() {
            @Override
            public void onResponse(Call<BaseResponse<TMeal>> call,
                                   Response<BaseResponse<TMeal>> response) {
                super.onResponse(call, response);
                // A successful delete reloads from page 1, and that reload also clears the
                // progress flag. Otherwise it is cleared here.
                if (response.body() != null && response.body().getStatusResponse() != null && response.body().getStatusResponse().getStatus()) {
                    onRefresh();
                } else {
                    getStartRequestMutableLiveData().setValue(false);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TMeal>> call, Throwable throwable) {
                super.onFailure(call, throwable);
                getStartRequestMutableLiveData().setValue(false);
            }
        });
    }

    public String getS_name() {
        return s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }
}
