package com.app.preorder.modules.Complaint;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.controller.ComplaintsController;
import com.app.preorder.app.Constants;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TComplaint;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads complaints 20 at a time. page is 1-based and only changes in onRefresh, onLoadMore and
 * the failure of a later page, which rolls it back.
 */
public class ComplaintViewModel<T> extends BaseViewModel<T> {
    int page = 1;


    @Override
    public void startRequest() {
        Map<String, Object> map = new HashMap<>();
        map.put("i_page_count", Constants.PAGE_SIZE);
        map.put("i_page_number", page);
        // Set before the call is queued so the screen knows a request is running. Every response
        // and every failure sets it back to false.
        getStartRequestMutableLiveData().setValue(true);
        RetrofitHelper.getRetrofit().create(ComplaintsController.class).getComplaints(map).enqueue(new BaseCallback<BaseResponse<TComplaint>>() {
            @Override
            public void onResponse(Call<BaseResponse<TComplaint>> call, Response<BaseResponse<TComplaint>> response) {
                super.onResponse(call, response);
                getBaseModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                getStartRequestMutableLiveData().setValue(false);
                // When there is no body, the list is set to empty, and the screen shows that as no
                // data.
                if (response.body() == null) {
                    getPaginationMutableLiveData().setValue(null);
                    getListDataMutableLiveData().setValue(new ArrayList<>());
                    return;
                }
                // When there is no status, the list is left as it was.
                if (response.body().getStatusResponse() == null) {
                    getStatusResponseMutableLiveData().setValue(null);
                    return;
                } else {
                    getStatusResponseMutableLiveData().setValue(response.body().getStatusResponse());
                    // load more end
                    getLoadMoreEndMutableLiveData().setValue(response.body().getObjectsList().isEmpty());
                    // The server's current page decides whether to replace or append, not the
                    // local counter. Page 1 replaces the list. Later pages drop items already
                    // shown (matched by equals), append the rest and set the list again as a new
                    // one, since the adapter ignores the list it holds (not for an empty page,
                    // whose load-more end that would undo). Example: shown A, B plus page 2 of B,
                    // C leaves A, B, C.
                    if (response.body().getPagination().i_current_page == 1) {
                        getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());
                    } else {
                        if (getListDataMutableLiveData().getValue() != null) {
                            for (int i = 0; i < getListDataMutableLiveData().getValue().size(); i++) {
                                if (!response.body().getObjectsList().isEmpty())
                                    if (response.body().getObjectsList().contains(getListDataMutableLiveData().getValue().get(i))) {
                                        response.body().getObjectsList().remove(getListDataMutableLiveData().getValue().get(i));
                                    }
                            }
                            getListDataMutableLiveData().getValue().addAll((List<T>) response.body().getObjectsList());
                            if (!response.body().getObjectsList().isEmpty())
                                getListDataMutableLiveData().setValue(new ArrayList<>(getListDataMutableLiveData().getValue()));

                        }
                    }


                }


            }

            @Override
            public void onFailure(Call<BaseResponse<TComplaint>> call, Throwable t) {
                super.onFailure(call, t);
                getStartRequestMutableLiveData().setValue(false);
                // A failed later page keeps the list and rolls the page back for the next
                // load-more.
                if (page > 1) {
                    page--;
                    return;
                }
                // A failure clears the list, so the screen shows its no-data message.
                getListDataMutableLiveData().setValue(new ArrayList<>());


            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh starts again at page 1. Each onLoadMore moves one page on, e.g. from 1 to 2
        // after the first 20.
        page = 1;
        startRequest();
    }

    @Override
    public void onLoadMore() {
        page++;
        startRequest();
    }
}
