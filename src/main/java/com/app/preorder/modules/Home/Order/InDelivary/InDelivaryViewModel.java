/*
 * Fetches orders with status IN_DELIVERY page by page from the orders API and publishes the
 * results through the live data of BaseViewModel. page is the only paging state: onRefresh resets
 * it to 1, onLoadMore increments it, and startRequest sends it with the page size. A response
 * whose current page is 1 replaces the list, and a later page is merged into the existing list
 * after duplicates are removed. On failure, page 1 posts an empty list and a later page steps the
 * counter back.
 */
package com.app.preorder.modules.Home.Order.InDelivary;

import androidx.lifecycle.MutableLiveData;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.controller.OrdersController;
import com.app.preorder.app.Constants;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TOrder;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class InDelivaryViewModel<T> extends BaseViewModel<T> {
    /**
     * Next page number to request. It starts at 1 and changes only in onRefresh, onLoadMore and
     * after a failed later page.
     */
    int page = 1;
    /**
     * Drives the fragment's waiting dialog. Only false is posted in this class.
     */
    public MutableLiveData<Boolean> changeStateProgress = new MutableLiveData<>();

    @Override
    public void startRequest() {
        Map<String, Object> map = new HashMap<>();
        // For example, with page 3 the request asks for page number 3 with PAGE_SIZE orders per
        // page.
        map.put("i_page_count", Constants.PAGE_SIZE);
        map.put("i_page_number", page);
        map.put("e_status", "IN_DELIVERY");
        RetrofitHelper.getRetrofit().create(OrdersController.class).getOrders(map).enqueue(new BaseCallback<BaseResponse<TOrder>>() {
            @Override
            public void onResponse(Call<BaseResponse<TOrder>> call, Response<BaseResponse<TOrder>> response) {
                super.onResponse(call, response);
                // The raw body goes out first, even when null, so the fragment can update the tab
                // count; its observer ignores null.
                getBaseModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                getStartRequestMutableLiveData().setValue(false);
                // A null body clears pagination and posts an empty list, which the fragment shows
                // as no orders.
                if (response.body() == null) {
                    getPaginationMutableLiveData().setValue(null);
                    getListDataMutableLiveData().setValue(new ArrayList<>());
                    return;
                }
                // Without a status response, the list and the paging flags are left as they were.
                if (response.body().getStatusResponse() == null) {
                    getStatusResponseMutableLiveData().setValue(null);
                    return;
                }
                getStatusResponseMutableLiveData().setValue(response.body().getStatusResponse());
                // An empty page marks the end of paging. For example, if all orders fit in two
                // pages, the request for page 3 returns none and load-more ends.
                getLoadMoreEndMutableLiveData().setValue(response.body().getObjectsList().isEmpty());
                // The server's current page, not the local counter, decides between replacing and
                // merging.
                if (response.body().getPagination().i_current_page == 1) {
                    getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());
                } else if (getListDataMutableLiveData().getValue() != null) {
                    // drop orders already in the list before appending the next page
                    for (int i = 0; i < getListDataMutableLiveData().getValue().size(); i++) {
                        // Matching uses List.contains and remove, so it relies on TOrder equality.
                        // For example, with A and B shown and a new page of B and C, B is removed
                        // and only C is appended.
                        if (!response.body().getObjectsList().isEmpty())
                            if (response.body().getObjectsList().contains(getListDataMutableLiveData().getValue().get(i)))
                                response.body().getObjectsList().remove(getListDataMutableLiveData().getValue().get(i));
                    }
                    // Appends to the list held by the live data without calling setValue, so its
                    // observers are not notified of this change.
                    getListDataMutableLiveData().getValue().addAll((List<T>) response.body().getObjectsList());
                }
                changeStateProgress.setValue(false);
            }

            @Override
            public void onFailure(Call<BaseResponse<TOrder>> call, Throwable throwable) {
                super.onFailure(call, throwable);
                getStartRequestMutableLiveData().setValue(false);
                // A failure on page 1 posts an empty list, which clears the rows and shows the
                // no-orders message. A later page keeps the orders shown and steps the page back,
                // so the next load-more asks for it again.
                if (page > 1)
                    page--;
                else
                    getListDataMutableLiveData().setValue(new ArrayList<>());
                changeStateProgress.setValue(false);
            }
        });
    }


    @Override
    public void onRefresh() {
        // Resetting page first means the response comes back as page 1 and replaces the list.
        page = 1;
        startRequest();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, and decremented again in onFailure if that page fails.
        page++;
        startRequest();
    }
}
