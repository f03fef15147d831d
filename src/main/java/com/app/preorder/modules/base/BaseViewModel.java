/*
 * Abstract view model that holds the observable channels a screen watches and declares the hooks
 * subclasses implement to load data. Subclasses fill the channels from request callbacks while
 * activities observe them through the getters. Each getter returns the stored MutableLiveData
 * itself, so observers and writers share one instance per view model for its whole lifetime.
 * Because a ViewModel outlives configuration changes, a value set before a rotation is delivered
 * again to observers attached afterward.
 */
package com.app.preorder.modules.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.Pagination;
import com.app.preorder.api.StatusResponse;

import java.util.List;

public abstract class BaseViewModel<T> extends ViewModel {
    private MutableLiveData<BaseResponse<T>> baseModelMutableLiveData = new MutableLiveData<>();//this livedata for ui response
    private MutableLiveData<BaseResponse<T>> baseErrorModelMutableLiveData = new MutableLiveData<>();//this livedata for error response
    private MutableLiveData<List<T>> listDataMutableLiveData = new MutableLiveData<>();//this livedata for list data
    private MutableLiveData<Boolean> startRequestMutableLiveData = new MutableLiveData<>();//livedata for start request state
    private MutableLiveData<Pagination> paginationMutableLiveData = new MutableLiveData<>();//livedata for pagination
    private MutableLiveData<Boolean> loadMoreEndMutableLiveData = new MutableLiveData<>();//livedata for end of load more

    /**
     * status response livedata
     */
    private MutableLiveData<StatusResponse> statusResponseMutableLiveData = new MutableLiveData<>();


    /**
     * status response livedata for logout
     */
    private MutableLiveData<StatusResponse> statusResponseLogoutMutableLiveData = new MutableLiveData<>();

    /**
     * Distinct from startRequestMutableLiveData so the logout flow can signal progress without
     * touching the main request state.
     */
    private MutableLiveData<Boolean> startRequestLogoutMutableLiveData = new MutableLiveData<>();//livedata for start logout request state


    /**
     * Entry point for a subclass's main load; SplashViewModel sends its constants request from
     * here.
     */
    public abstract void startRequest();

    /**
     * Hook for fetching the next page; subclasses without paging may leave it empty.
     */
    public abstract void onLoadMore();

    public abstract void onRefresh();


    public MutableLiveData<BaseResponse<T>> getBaseModelMutableLiveData() {
        return baseModelMutableLiveData;
    }

    /**
     * The getter name drops "base" from the field name; both refer to the error-response channel.
     */
    public MutableLiveData<BaseResponse<T>> getErrorModelMutableLiveData() {
        return baseErrorModelMutableLiveData;
    }

    /**
     * Holds a List of the type parameter; SplashActivity observes it with T bound to TConstant.
     */
    public MutableLiveData<List<T>> getListDataMutableLiveData() {
        return listDataMutableLiveData;
    }

    /**
     * The mutable type is exposed, so any holder of this reference can set values as well as
     * observe them.
     */
    public MutableLiveData<Boolean> getStartRequestMutableLiveData() {
        return startRequestMutableLiveData;
    }

    public MutableLiveData<Pagination> getPaginationMutableLiveData() {
        return paginationMutableLiveData;
    }

    public MutableLiveData<Boolean> getLoadMoreEndMutableLiveData() {
        return loadMoreEndMutableLiveData;
    }

    public MutableLiveData<StatusResponse> getStatusResponseMutableLiveData() {
        return statusResponseMutableLiveData;
    }

    public MutableLiveData<StatusResponse> getStatusResponseLogoutMutableLiveData() {
        return statusResponseLogoutMutableLiveData;
    }

    public MutableLiveData<Boolean> getStartRequestLogoutMutableLiveData() {
        return startRequestLogoutMutableLiveData;
    }
}
