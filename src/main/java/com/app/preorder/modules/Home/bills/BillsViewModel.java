package com.app.preorder.modules.Home.bills;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.controller.InvoicesController;
import com.app.preorder.app.Constants;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TInvoices;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads invoices 20 per page; page starts at 1.
 */
public class BillsViewModel<T> extends BaseViewModel<T> {
    int page = 1;

    @Override
    public void startRequest() {
        // After onRefresh and three onLoadMore calls, page is 4, so invoices 61 to 80 are
        // requested.
        Map<String, Object> map = new HashMap<>();
        map.put("i_page_count", Constants.PAGE_SIZE);
        map.put("i_page_number", page);
        getStartRequestMutableLiveData().setValue(true);

        RetrofitHelper.getRetrofit()
                .create(InvoicesController.class)
                .getInvoices(map)
                .enqueue(new BaseCallback<BaseResponse<TInvoices>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<TInvoices>> call, Response<BaseResponse<TInvoices>> response) {
                        super.onResponse(call, response);

                        // Posted before the null check, so observers can receive null.
                        getBaseModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                        getStartRequestMutableLiveData().setValue(false);
                        if (response.body() == null) {
                            getPaginationMutableLiveData().setValue(null);
                            getListDataMutableLiveData().setValue(new ArrayList<>());
                            return;
                        }
                        // With no status, the list and load-more state are left unchanged.
                        if (response.body().getStatusResponse() == null) {
                            getStatusResponseMutableLiveData().setValue(null);
                            return;
                        }
                        getStatusResponseMutableLiveData().setValue(response.body().getStatusResponse());
                        // Only an empty page ends load-more; a non-empty page shorter than 20
                        // keeps it open.
                        getLoadMoreEndMutableLiveData().setValue(response.body().getObjectsList().isEmpty());

                        // The server's current page, not the local page field, decides between
                        // replacing and appending; page 1 replaces.
                        if (response.body().getPagination().i_current_page == 1)
                            getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());

                        else {
                            // Appends into the list already held by the LiveData, then sets it again
                            // as a new list, since the adapter ignores the list it already holds
                            // (not for an empty page, whose load-more end that would undo). If no
                            // list is held yet, the page is dropped.
                            if (getListDataMutableLiveData().getValue() != null) {
                                // drop entries already shown before appending the next page
                                for (int i = 0; i < getListDataMutableLiveData().getValue().size(); i++) {
                                    // Duplicates are matched with TInvoices.equals, and
                                    // remove(Object) drops one match per existing entry.
                                    if (!response.body().getObjectsList().isEmpty()
                                            && response.body().getObjectsList().contains(getListDataMutableLiveData().getValue().get(i)))
                                        response.body().getObjectsList().remove(getListDataMutableLiveData().getValue().get(i));
                                }
                                ((List) getListDataMutableLiveData().getValue()).addAll(response.body().getObjectsList());
                                if (!response.body().getObjectsList().isEmpty())
                                    getListDataMutableLiveData().setValue(new ArrayList<>(getListDataMutableLiveData().getValue()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<TInvoices>> call, Throwable t) {
                        super.onFailure(call, t);
                        getStartRequestMutableLiveData().setValue(false);
                        // A failure on page 1 replaces the whole list with an empty one. A later
                        // page keeps the invoices shown and steps the page back, so the next
                        // load-more asks for it again.
                        if (page > 1)
                            page--;
                        else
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
        page += 1;
        startRequest();
    }
}
