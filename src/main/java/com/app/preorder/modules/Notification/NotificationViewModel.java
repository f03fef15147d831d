/*
 * Loads notifications one page at a time and publishes the outcome through BaseViewModel's
 * LiveData. startRequest sends the current page number and turns the loading flag on and off. On
 * success it either replaces the list for page 1 or merges later pages into it. onRefresh and
 * onLoadMore only move the shared page counter before calling it, and a failed later page rolls
 * the counter back.
 */
package com.app.preorder.modules.Notification;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.controller.BaseController;
import com.app.preorder.app.Constants;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TNotification;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationViewModel<T>  extends BaseViewModel<T> {

    /**
     * Page number sent with the next request; starts at 1.
     */
    int page=1;
    @Override
    public void startRequest() {
        Map<String, Object> map = new HashMap<>();
        map.put("i_page_count", Constants.PAGE_SIZE);
        map.put("i_page_number", page);
        getStartRequestMutableLiveData().setValue(true);
        RetrofitHelper.getRetrofit().create(BaseController.class).getNotifications(map).enqueue(new BaseCallback<BaseResponse<TNotification>>() {
            @Override
            public void onResponse(Call<BaseResponse<TNotification>> call, Response<BaseResponse<TNotification>> response) {
                super.onResponse(call, response);
                getBaseModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                getStartRequestMutableLiveData().setValue(false);
                // A missing body resets pagination and shows an empty list. A body without a
                // status only clears the status and leaves the list as it was.
                if (response.body() == null) {
                    getPaginationMutableLiveData().setValue(null);
                    getListDataMutableLiveData().setValue(new ArrayList<>());

                } else if (response.body().getStatusResponse() == null) {
                    getStatusResponseMutableLiveData().setValue(null);
                } else {
                    getStatusResponseMutableLiveData().setValue(response.body().getStatusResponse());
                    // An empty page ends load-more; any items, even fewer than a full page, keep
                    // it open.
                    getLoadMoreEndMutableLiveData().setValue(response.body().getObjectsList().isEmpty());

                    // Page 1 replaces the list outright, which is how a refresh discards older
                    // items.
                    if (response.body().getPagination().i_current_page == 1) {
                        getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());
                    } else {
                        // With no list held there is nothing to append to, so this later page is
                        // dropped.
                        if (getListDataMutableLiveData().getValue() == null) {
                            return;
                        }
                        // drop items already shown before appending the next page
                        for (int i = 0; i < getListDataMutableLiveData().getValue().size(); i++) {
                            if (!response.body().getObjectsList().isEmpty() && response.body().getObjectsList().contains(getListDataMutableLiveData().getValue().get(i))) {
                                // Matching relies on TNotification's equals. For example, a shown
                                // list [A, B] and a page [B, C] leave [C] to append, giving [A, B,
                                // C].
                                response.body().getObjectsList().remove(getListDataMutableLiveData().getValue().get(i));
                            }
                        }
                        // addAll changes the held list in place, which by itself does not notify
                        // observers.
                        getListDataMutableLiveData().getValue().addAll((List<T>) response.body().getObjectsList());
                        // Set again as a new list, since the adapter ignores the list it holds; not
                        // for an empty page, whose load-more end that would undo.
                        if (!response.body().getObjectsList().isEmpty())
                            getListDataMutableLiveData().setValue(new ArrayList<>(getListDataMutableLiveData().getValue()));


                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TNotification>> call, Throwable t) {
                super.onFailure(call, t);
                getStartRequestMutableLiveData().setValue(false);
                // A failed later page keeps the list and rolls the page back for the next
                // load-more.
                if (page > 1) {
                    // For example, a failed page 3 sets the counter back to 2, so the next
                    // onLoadMore asks for page 3 again.
                    page--;
                    return;
                }
                // A failed first page shows an empty list.
                getListDataMutableLiveData().setValue(new ArrayList<>());
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        startRequest();
    }

    @Override
    public void onLoadMore() {
        // The counter is incremented before the request, so the value sent is the page being asked
        // for.
        page++;
        startRequest();
    }
}
