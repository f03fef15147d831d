/*
 * Loads pending orders one page at a time and sends order status changes, publishing each result
 * through LiveData that the fragment observes. page is the shared state: onRefresh resets it to 1,
 * onLoadMore increments it, and startRequest sends it with the page size and a PENDING filter. A
 * response whose current page is 1 replaces the list. A later page is appended to the existing
 * list after orders already in it are removed. sendChangeStatus shows the loading dialog and
 * reports success through changeStateResult.
 */
package com.app.preorder.modules.Home.Order.Waiting;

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

public class WaitingViewModel<T> extends BaseViewModel<T> {

    /**
     * true shows the fragment's loading dialog and false hides it.
     */
    public MutableLiveData<Boolean> changeStateProgress = new MutableLiveData<>();
    /**
     * true only when a status call returned a body; false on a network failure, which the fragment
     * does not act on.
     */
    public MutableLiveData<Boolean> changeStateResult = new MutableLiveData<>();
    /**
     * The 1-based page number that the next startRequest asks for.
     */
    int page = 1;
    @Override
    public void startRequest() {
        Map<String,Object> params = new HashMap<>();
        params.put("i_page_count", Constants.PAGE_SIZE);
        params.put("i_page_number",page);
        params.put("e_status","PENDING");
        RetrofitHelper.getRetrofit().create(OrdersController.class)
                .getOrders(params).enqueue(new BaseCallback<BaseResponse<TOrder>>() {
            @Override
            public void onResponse(Call<BaseResponse<TOrder>> call, Response<BaseResponse<TOrder>> response) {
                super.onResponse(call, response);
                // The body is published before any checks, so the fragment's tab-count observer
                // also receives null, which it ignores.
                getBaseModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                // Every response stops the recycler's progress indicator, whatever its content.
                getStartRequestMutableLiveData().setValue(false);
                // With no body, the list is replaced by an empty one, so the fragment shows the
                // no-orders message.
                if (response.body() == null) {
                    getPaginationMutableLiveData().setValue(null);
                    getListDataMutableLiveData().setValue(new ArrayList<>());
                    changeStateProgress.setValue(false);
                    return;
                }
                // With no status, the list and the load-more state are left unchanged.
                if (response.body().getStatusResponse() == null){
                    getStatusResponseMutableLiveData().setValue(null);
                    changeStateProgress.setValue(false);
                    return;
                }
                getStatusResponseMutableLiveData().setValue(response.body().getStatusResponse());
                getLoadMoreEndMutableLiveData().setValue(response.body().getObjectsList().isEmpty());

                // Replace or append is decided by the server's reported current page, not by the
                // local page field.
                if (response.body().getPagination().i_current_page == 1) {
                    getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());
                } else {
                    if (getListDataMutableLiveData().getValue() != null) {
                        // drop orders already shown before appending the next page
                        for (int i = 0; i < getListDataMutableLiveData().getValue().size(); i++) {
                            if (!response.body().getObjectsList().isEmpty()){
                                // Matching uses the order's equals; for example, with [A, B, C]
                                // shown and a page [C, D], C is removed from the page and the list
                                // becomes [A, B, C, D].
                                if (response.body().getObjectsList().contains(getListDataMutableLiveData().getValue().get(i))){
                                    response.body().getObjectsList().remove(getListDataMutableLiveData().getValue().get(i));
                                }
                            }
                        }
                        // Appends to the list held by the LiveData without calling setValue, so no
                        // observer is notified for an appended page.
                        getListDataMutableLiveData().getValue().addAll((List<T>) response.body().getObjectsList());
                    }
                }
                // Hides the loading dialog that sendChangeStatus showed; the early returns above
                // hide it themselves.
                changeStateProgress.setValue(false);
            }

            @Override
            public void onFailure(Call<BaseResponse<TOrder>> call, Throwable t) {
                super.onFailure(call, t);
                // A failure also stops the recycler's progress indicator.
                getStartRequestMutableLiveData().setValue(false);
                // A failure on page 1 posts an empty list, so the fragment shows the no-orders
                // message. A later page keeps the orders shown and steps the page back, so the next
                // load-more asks for it again.
                if (page > 1)
                    page--;
                else
                    getListDataMutableLiveData().setValue(new ArrayList<>());
                // Hides any loading dialog left by a status change.
                changeStateProgress.setValue(false);
            }
        });

    }
    public void sendChangeStatus(HashMap<String, Object> param){
        // The dialog shown here is hidden at the end of the list request that the fragment starts
        // after a successful change, or by the callbacks below when the change fails.
        changeStateProgress.setValue(true);
        RetrofitHelper.getRetrofit().create(OrdersController.class)
                .sendOrdersStatus(param)
                .enqueue(new BaseCallback<BaseResponse<TOrder>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<TOrder>> call, Response<BaseResponse<TOrder>> response) {
                        super.onResponse(call, response);
                        // With no body, no result is posted; the dialog is hidden here because the
                        // fragment starts no reload.
                        if (response.body() == null){
                            changeStateProgress.setValue(false);
                            return;
                        }
                        // The fragment answers true by reloading this list from page 1, and the
                        // end of that request hides the dialog.
                        changeStateResult.setValue(true);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<TOrder>> call, Throwable t) {
                        super.onFailure(call, t);
                        changeStateResult.setValue(false);
                        changeStateProgress.setValue(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1, which makes the response replace the list.
        page = 1;
        startRequest();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; on failure, onFailure steps it back.
        page++;
        startRequest();
    }


}
