/*
 * Holds the paging and sending state for the contact chat and talks to the server through the
 * ContactUsController calls. startRequest fetches a 50-item page for the current page number and
 * publishes the list, status, load-more end and start/stop flags through LiveData inherited from
 * BaseViewModel. startSendRequest posts the map supplied by setRequestData, publishes its status
 * or error, and on success reloads the current page. The page counter is the state shared between
 * onRefresh, onLoadMore and the request callbacks.
 */
package com.app.preorder.modules.Contact;

import androidx.lifecycle.MutableLiveData;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.StatusResponse;
import com.app.preorder.api.controller.ContactUsController;
import com.app.preorder.app.MainApplication;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TMessage;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ContactViewModel<T>
        extends BaseViewModel<T> {

    /**
     * Non-null after a successful send and null after any failed one; the activity clears the
     * input only on non-null.
     */
    public MutableLiveData<StatusResponse> sendStatusResponseMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> startSendRequestMutableLiveData = new MutableLiveData<>();
    /**
     * 1-based page number; onRefresh resets it and onLoadMore advances it before requesting. A
     * failed later page rolls it back.
     */
    int page = 1;

    /**
     * Replaced whole by setRequestData, which stores the caller's map without copying it;
     * startSendRequest posts whatever map it holds at that moment.
     */
    public Map<String, Object> map = new HashMap<>();

    public void setRequestData(Map<String, Object> map) {
        this.map = map;
    }

    @Override
    public void startRequest() {
        // Local map that shadows the field, so paging parameters never mix with the send payload.
        Map<String, Object> map = new HashMap<>();
        map.put("i_page_count", 50);
        map.put("i_page_number", page);
        getStartRequestMutableLiveData().setValue(true);
        RetrofitHelper.getRetrofit()
                .create(ContactUsController.class)
                .getContactMsg(map).enqueue(new BaseCallback<BaseResponse<TMessage>>() {
            @Override
            public void onResponse(Call<BaseResponse<TMessage>> call, Response<BaseResponse<TMessage>> response) {
                super.onResponse(call, response);
                // The unchecked casts to T assume T is TMessage, as in the activity's
                // ContactViewModel<TMessage>.
                getBaseModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                getStartRequestMutableLiveData().setValue(false);
                // A missing body is treated as an empty result, so the screen shows the no-data
                // state.
                if (response.body() == null) {
                    getPaginationMutableLiveData().setValue(null);
                    getListDataMutableLiveData().setValue(new ArrayList<>());
                    return;
                }
                // A body without a status stops here, leaving the list as it was.
                if (response.body().getStatusResponse() == null) {
                    getStatusResponseMutableLiveData().setValue(null);
                    return;
                }
                getStatusResponseMutableLiveData().setValue(response.body().getStatusResponse());
                // An empty page marks the end of paging.
                getLoadMoreEndMutableLiveData().setValue(response.body().getObjectsList().isEmpty());
                // Page 1 replaces the list; later pages are appended to the list already held,
                // which is then set again as a new list, since the adapter ignores the one it holds
                // (not for an empty page, whose load-more end that would undo).
                if (response.body().getPagination().i_current_page == 1) {
                    getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());
                } else {
                    if (getListDataMutableLiveData().getValue() != null) {
                        //this to avoid add same data twice
                        for (int i = 0; i < getListDataMutableLiveData().getValue().size(); i++) {
                            if (!response.body().getObjectsList().isEmpty()
                                    && response.body().getObjectsList().contains(getListDataMutableLiveData().getValue().get(i))) {
                                response.body().getObjectsList().remove(getListDataMutableLiveData().getValue().get(i));
                            }
                        }

                        getListDataMutableLiveData().getValue().addAll((List<T>) response.body().getObjectsList());
                        if (!response.body().getObjectsList().isEmpty())
                            getListDataMutableLiveData().setValue(new ArrayList<>(getListDataMutableLiveData().getValue()));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TMessage>> call, Throwable t) {
                super.onFailure(call, t);
                // Failure empties the list, so the screen shows no data rather than old rows; a
                // failed later page keeps them and rolls the page back for the next load-more.
                getStartRequestMutableLiveData().setValue(false);
                if (page > 1) {
                    page--;
                    return;
                }
                getListDataMutableLiveData().setValue(new ArrayList<>());

            }
        });
    }


    @Override
    public void onRefresh() {
        // Paging restarts, and the server's current-page value of 1 then makes the result replace
        // the list.
        page = 1;
        startRequest();
    }


    @Override
    public void onLoadMore() {
        // Advanced before the request; onFailure rolls it back when that page fails.
        page++;
        startRequest();
    }


    public void startSendRequest() {
        startSendRequestMutableLiveData.setValue(true);
        RetrofitHelper.getRetrofit()
                .create(ContactUsController.class)
                .addContactMsg(map)
                .enqueue(new BaseCallback<BaseResponse<TMessage>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<TMessage>> call, Response<BaseResponse<TMessage>> response) {
                        super.onResponse(call, response);
                        getBaseModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                        startSendRequestMutableLiveData.setValue(false);
                        // An error body or a false status is published to the error LiveData by
                        // handleErrorBody, and either case counts as a failed send.
                        if (handleErrorBody(response) || response.body() == null) {
                            sendStatusResponseMutableLiveData.setValue(null);
                            return;
                        }
                        sendStatusResponseMutableLiveData.setValue(response.body().getStatusResponse());
                        // Reloads the page the counter currently points at.
                        startRequest();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<TMessage>> call, Throwable t) {
                        super.onFailure(call, t);
                        startSendRequestMutableLiveData.setValue(false);
                        sendStatusResponseMutableLiveData.setValue(null);
                    }
                });
    }

    /**
     * Returns true only after posting an error model, either parsed from the error body or taken
     * from a body whose status is false; an unparseable error body returns false.
     */
    private boolean handleErrorBody(Response<BaseResponse<TMessage>> response) {
        if (response.errorBody() != null) {
            BaseResponse baseResponse = MainApplication.GetErrorResponse(response.errorBody());
            if (baseResponse == null) {
                return false;
            }
            getErrorModelMutableLiveData().setValue(baseResponse);
            return true;
        } else
            //a body whose status is false counts as an error
            if (response.body() != null
                    && response.body().getStatusResponse() != null
                    && !response.body().getStatusResponse().getStatus()) {
                getErrorModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                return true;
            }

        return false;

    }

}
