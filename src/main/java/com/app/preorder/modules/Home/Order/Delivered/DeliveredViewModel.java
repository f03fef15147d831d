/*
 * Loads finished orders page by page from the orders endpoint and publishes them through the
 * LiveData of BaseViewModel. onRefresh resets the page to 1, and onLoadMore advances it, before
 * each request. The response either replaces the list (page 1) or appends to it. It also sets the
 * load-more-end flag, the status response and the request-running flag that the fragment observes.
 */
package com.app.preorder.modules.Home.Order.Delivered;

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

public class DeliveredViewModel<T> extends BaseViewModel<T> {
    /**
     * Page number of the next request, starting at 1; only onRefresh, onLoadMore and a failed
     * later page change it.
     */
    int page = 1;
    @Override
    public void startRequest() {
        Map<String, Object> param = new HashMap<>();
        param.put("i_page_count", Constants.PAGE_SIZE);
        param.put("i_page_number", page);
        // The status filter asks for delivered and cancelled orders in one request.
        param.put("e_status", "DELIVERED,CANCELLED");
        OrdersController controller = RetrofitHelper.getRetrofit().create(OrdersController.class);
        Call<BaseResponse<TOrder>> call = controller.getOrders(param);
        call.enqueue(new BaseCallback<BaseResponse<TOrder>>() {
            @Override
            public void onResponse(Call<BaseResponse<TOrder>> call, Response<BaseResponse<TOrder>> response) {
                super.onResponse(call, response);
                getBaseModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                getStartRequestMutableLiveData().setValue(false);
                // A response with no body is treated as an empty first page: the list becomes
                // empty, which the fragment shows as the no-orders message.
                if (response.body() == null) {
                    getPaginationMutableLiveData().setValue(null);
                    getListDataMutableLiveData().setValue(new ArrayList<>());
                    return;
                }
                // With a body but no status response, only the status is cleared; the list and the
                // load-more flag stay as they were.
                if (response.body().getStatusResponse() == null) {
                    getStatusResponseMutableLiveData().setValue(null);
                    return;
                }
                getStatusResponseMutableLiveData().setValue(response.body().getStatusResponse());
                // An empty page marks the end of the list, so load-more stops; a non-empty page
                // lets it continue.
                getLoadMoreEndMutableLiveData().setValue(response.body().getObjectsList().isEmpty());

                /** Set List Data from Response Model */
                if (response.body().getPagination().i_current_page == 1) {
                    getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());
                }
                /** Add List Data To Current List */
                else if (getListDataMutableLiveData().getValue() != null) {
                    // Drops from the new page any order already held, as judged by contains and
                    // remove. For example, held A, B and a page of C, B, D leaves C, D, which are
                    // appended in place to give A, B, C, D.
                    for (int i = 0; i < getListDataMutableLiveData().getValue().size(); i++) {
                        if (!response.body().getObjectsList().isEmpty() && response.body().getObjectsList().contains(getListDataMutableLiveData().getValue().get(i))) {
                            response.body().getObjectsList().remove(getListDataMutableLiveData().getValue().get(i));
                        }
                    }
                    getListDataMutableLiveData().getValue().addAll((List<T>) response.body().getObjectsList());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TOrder>> call, Throwable t) {
                super.onFailure(call, t);
                getStartRequestMutableLiveData().setValue(false);
                // A failure on page 1 replaces the list with an empty one. A later page keeps the
                // orders shown and steps the page back, so the next load-more asks for it again.
                if (page > 1)
                    page--;
                else
                    getListDataMutableLiveData().setValue(new ArrayList<>());

            }
        });
    }

    @Override
    public void onRefresh() {
        page=1;
        startRequest();
    }

    @Override
    public void onLoadMore() {
        page++;
        startRequest();
    }
}
