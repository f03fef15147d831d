/*
 * Loads the paged list of orders with status IN_PROGRESS or DONE, and sends order status changes
 * and notifications, reporting each result through LiveData. page is the only paging state:
 * onRefresh resets it to 1 and onLoadMore advances it, and both then call startRequest.
 * startRequest posts the raw response, the end-of-paging flag and the list. A first page replaces
 * the list, while later pages are appended after removing orders already shown.
 * changeStateProgress and changeStateResult carry each status change from start to result for the
 * fragment.
 */
package com.app.preorder.modules.Home.Order.Packaging;

import androidx.lifecycle.MutableLiveData;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.StatusResponse;
import com.app.preorder.api.controller.OrdersController;
import com.app.preorder.app.Constants;
import com.app.preorder.app.MainApplication;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TOrder;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class PackagingViewModel<T> extends BaseViewModel<T> {

    /**
     * The 1-based page number sent as i_page_number. It is stepped back when a later page fails.
     */
    int page = 1;

    /**
     * Set true when a status change is sent, and false when a page-load callback finishes.
     */
    public MutableLiveData<Boolean> changeStateProgress = new MutableLiveData<>();
    public MutableLiveData<StatusResponse> changeStateResult = new MutableLiveData<>();


    @Override
    public void startRequest() {

        Map<String, Object> map = new HashMap<>();

        // One call asks for PAGE_SIZE orders with either status.
        map.put("i_page_count", Constants.PAGE_SIZE);
        map.put("i_page_number", page);
        map.put("e_status", "IN_PROGRESS,DONE");

        Call<BaseResponse<TOrder>> call = RetrofitHelper.getRetrofit().create(OrdersController.class).getOrders(map);
        call.enqueue(new BaseCallback<BaseResponse<TOrder>>() {
            @Override
            public void onResponse(Call<BaseResponse<TOrder>> call, Response<BaseResponse<TOrder>> response) {
                super.onResponse(call, response);
                // The raw body, which may be null, is posted first for the tab count, and then the
                // refresh indicator is stopped.
                getBaseModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                getStartRequestMutableLiveData().setValue(false);
                // With no body, an empty list is posted, so the fragment shows its empty message.
                if (response.body() == null) {
                    getPaginationMutableLiveData().setValue(null);
                    getListDataMutableLiveData().setValue(new ArrayList<>());
                    return;
                }
                // A missing status response leaves the list and the paging flag untouched.
                if (response.body().getStatusResponse() == null) {
                    getStatusResponseMutableLiveData().setValue(null);
                } else {
                    getStatusResponseMutableLiveData().setValue(response.body().getStatusResponse());
                    // An empty page marks the end of paging.
                    getLoadMoreEndMutableLiveData().setValue(response.body().getObjectsList().isEmpty());
                    // Whether to replace or append is decided by the server's current page, not by
                    // the page field.
                    if (response.body().getPagination().i_current_page == 1)
                        getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());
                    else {
                        //this to ignore duplicate result when page last == page update;
                        if (getListDataMutableLiveData().getValue() != null) {
                            // Removes from the new page every order already in the list, using
                            // contains and remove, which compare through TOrder's equals. For
                            // example, if the list holds A, B and C and page 2 returns C and D, C
                            // is dropped and only D is appended. The held list is changed in
                            // place, and no new value is posted.
                            for (int i = 0; i < getListDataMutableLiveData().getValue().size(); i++) {
                                if (!response.body().getObjectsList().isEmpty() && response.body().getObjectsList()
                                        .contains(getListDataMutableLiveData().getValue().get(i))) {
                                    response.body().getObjectsList()
                                            .remove(getListDataMutableLiveData().getValue().get(i));
                                }
                            }
                            getListDataMutableLiveData().getValue().addAll((List<T>) response.body().getObjectsList());
                        }
                    }
                }
                changeStateProgress.setValue(false);

            }

            @Override
            public void onFailure(Call<BaseResponse<TOrder>> call, Throwable t) {
                super.onFailure(call, t);
                getStartRequestMutableLiveData().setValue(false);
                // A failure on page 1 posts an empty list, which the fragment shows as "no orders".
                // A later page keeps the orders shown and steps the page back, so the next
                // load-more asks for it again.
                if (page > 1)
                    page--;
                else
                    getListDataMutableLiveData().setValue(new ArrayList<>());
                changeStateProgress.setValue(false);
            }
        });


    }

    /**
     * changeStateResult receives the status response, or null when the body is empty or the call
     * fails.
     */
    public void sendChangeStatus(HashMap<String, Object> map) {
        changeStateProgress.setValue(true);
        Call<BaseResponse<TOrder>> call = RetrofitHelper.getRetrofit().create(OrdersController.class)
                .sendOrdersStatus(map);

        call.enqueue(new BaseCallback<BaseResponse<TOrder>>() {
            @Override
            public void onResponse(Call<BaseResponse<TOrder>> call, Response<BaseResponse<TOrder>> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    changeStateResult.setValue(null);
                    return;
                }
                changeStateResult.setValue(response.body().getStatusResponse());

            }

            @Override
            public void onFailure(Call<BaseResponse<TOrder>> call, Throwable t) {
                super.onFailure(call, t);
                changeStateResult.setValue(null);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Back to the first page, so the response replaces the whole list.
        page = 1;
        startRequest();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request. onFailure steps it back if that page fails.
        page++;
        startRequest();
    }

    /**
     * Marks a request as started. On either outcome the callback hides the current base activity's
     * loading dialog, and the body is not used.
     */
    public void sendNotification(HashMap<String, Object> map) {

        getStartRequestMutableLiveData().setValue(true);
        Call<BaseResponse<TOrder>> call = RetrofitHelper.getRetrofit().create(OrdersController.class).sendOrderNotification(map);
        call.enqueue(new BaseCallback<BaseResponse<TOrder>>() {
            @Override
            public void onResponse(Call<BaseResponse<TOrder>> call, Response<BaseResponse<TOrder>> response) {
                super.onResponse(call, response);
                MainApplication.getBaseActivity().hideLoading();

                if (response.body() == null) return;

            }

            @Override
            public void onFailure(Call<BaseResponse<TOrder>> call, Throwable t) {
                super.onFailure(call, t);
                MainApplication.getBaseActivity().hideLoading();

            }
        });

    }

}
