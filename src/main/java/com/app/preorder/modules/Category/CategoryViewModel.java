/*
 * Loads the meal-category list page by page and sends delete, reorder and update requests for
 * categories, all through MealCategoryController. The list request builds its own page map from
 * the page field, while delete and update send the shared map field, which the caller must set
 * with setRequestData first. Loading reports through the inherited list, pagination, status and
 * error values, and delete and update have their own start and status values. A successful delete
 * calls onRefresh, so the list reloads from page 1.
 */
package com.app.preorder.modules.Category;

import androidx.lifecycle.MutableLiveData;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.StatusResponse;
import com.app.preorder.api.controller.MealCategoryController;
import com.app.preorder.app.Constants;
import com.app.preorder.app.MainApplication;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TMealCategory;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class CategoryViewModel<T> extends BaseViewModel<T> {

    /**
     * The page number sent with the next list request. onRefresh resets it to 1 and onLoadMore
     * adds one, which a failed later page takes back.
     */
    int page = 1;
    /**
     * Body for deleteRequest and updateRequest only; startRequest declares its own local map of
     * the same name and ignores this one.
     */
    public Map<String, Object> map = new HashMap<String, Object>();
    /**
     * Delete and update report their running state and status on these separate values, so their
     * observers are not mixed with the list request's.
     */
    MutableLiveData<StatusResponse> deleteStatusResponseMutableLiveData = new MutableLiveData<>();
    MutableLiveData<Boolean> startDeleteRequestMutableLiveData = new MutableLiveData<>();
    MutableLiveData<StatusResponse> updateStatusResponseMutableLiveData = new MutableLiveData<>();
    /**
     * Receives the first category in a successful update response.
     */
    MutableLiveData<TMealCategory> cateStatusResponseMutableLiveData = new MutableLiveData<>();
    MutableLiveData<Boolean> startUpdateRequestMutableLiveData = new MutableLiveData<>();

    @Override
    public void onRefresh() {
        page = 1;
        startRequest();
    }

    @Override
    public void onLoadMore() {
        page++;
        startRequest();
    }

    @Override
    public void startRequest() {
        // Example: with page at 3, this asks for page number 3 with Constants.PAGE_SIZE items per
        // page.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("i_page_count", Constants.PAGE_SIZE);
        map.put("i_page_number", page);

        getStartRequestMutableLiveData().setValue(true);

        RetrofitHelper.getRetrofit().create(MealCategoryController.class).getMealCategories(map).enqueue(new BaseCallback<BaseResponse<TMealCategory>>() {
            @Override
            public void onResponse(Call<BaseResponse<TMealCategory>> call, Response<BaseResponse<TMealCategory>> response) {
                super.onResponse(call, response);
                // The raw body is posted before any check, so its observers also get null when the
                // body is missing.
                getBaseModelMutableLiveData().setValue((BaseResponse<T>) response.body());
                getStartRequestMutableLiveData().setValue(false);

                // A missing body, as on an unsuccessful response, empties the list whatever page
                // was asked for.
                if (response.body() == null) {
                    getPaginationMutableLiveData().setValue(null);
                    getListDataMutableLiveData().setValue(new ArrayList<>());
                    return;
                }
                // A body without a status leaves the list as it was.
                if (response.body().getStatusResponse() == null) {
                    getStatusResponseMutableLiveData().setValue(null);
                    return;
                }
                getStatusResponseMutableLiveData().setValue(response.body().getStatusResponse());
                // Any page that comes back empty, page 1 included, marks the end of loading more.
                getLoadMoreEndMutableLiveData().setValue(response.body().getObjectsList().isEmpty());
                // The server's current page, not the page field, decides between replacing and
                // appending: page 1 replaces the whole list.
                if (response.body().getPagination().i_current_page == 1) {
                    getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());
                } else {
                    // With no list yet, a later page is dropped.
                    if (getListDataMutableLiveData().getValue() != null) {
                        // drop items already shown before appending the next page
                        for (int i = 0; i < getListDataMutableLiveData().getValue().size(); i++) {
                            // contains and remove use the items' equals. Example: the list shows
                            // A, B, C and page 2 returns C, D; C is removed, so the list becomes
                            // A, B, C, D.
                            if (!response.body().getObjectsList().isEmpty() && response.body().getObjectsList().contains(getListDataMutableLiveData().getValue().get(i))) {

                                response.body().getObjectsList().remove(getListDataMutableLiveData().getValue().get(i));
                            }
                        }
                        // Appended, then set again as a new list, since the adapter ignores the
                        // list it already holds; not for an empty page, whose load-more end that
                        // would undo.
                        getListDataMutableLiveData().getValue().addAll((List<T>) response.body().getObjectsList());
                        if (!response.body().getObjectsList().isEmpty())
                            getListDataMutableLiveData().setValue(new ArrayList<>(getListDataMutableLiveData().getValue()));
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<TMealCategory>> call, Throwable t) {
                super.onFailure(call, t);
                getStartRequestMutableLiveData().setValue(false);
                // A failed later page keeps the list and rolls the page back for the next load-more.
                if (page > 1) {
                    // Example: page 3 fails, page drops to 2, and the next onLoadMore asks for
                    // page 3 again.
                    page--;
                    return;
                }
                getListDataMutableLiveData().setValue(new ArrayList<>());
            }
        });
    }

    public void setRequestData(Map<String, Object> requestData) {
        this.map = requestData;
    }

    /**
     * Sends the map field as the delete body. A refused delete posts to the error model and sets a
     * null delete status; a transport failure clears both.
     */
    public void deleteRequest() {
        startDeleteRequestMutableLiveData.setValue(true);
        RetrofitHelper.getRetrofit().create(MealCategoryController.class).deleteCategory(map).enqueue(new BaseCallback<BaseResponse<TMealCategory>>() {
            @Override
            public void onResponse(Call<BaseResponse<TMealCategory>> call, Response<BaseResponse<TMealCategory>> response) {
                super.onResponse(call, response);
                startDeleteRequestMutableLiveData.setValue(false);
                if (handleErrorBody(response)) {
                    deleteStatusResponseMutableLiveData.setValue(null);
                    return;
                }
                if (response.body() == null || response.body().getStatusResponse() == null) {
                    deleteStatusResponseMutableLiveData.setValue(null);
                    return;
                }

                deleteStatusResponseMutableLiveData.setValue(response.body().getStatusResponse());
                // After a successful delete, the list reloads from page 1.
                onRefresh();
            }

            @Override
            public void onFailure(Call<BaseResponse<TMealCategory>> call, Throwable t) {
                super.onFailure(call, t);
                startDeleteRequestMutableLiveData.setValue(false);
                getErrorModelMutableLiveData().setValue(null);
                deleteStatusResponseMutableLiveData.setValue(null);
            }

        });
    }


    /**
     * Sends the given map, not the map field, to ResortCategory; neither callback updates any
     * LiveData, so the screen gets no result from this call.
     */
    public void sort(Map<String, Object> map) {
        RetrofitHelper.getRetrofit().create(MealCategoryController.class).ResortCategory(map).enqueue(new BaseCallback<BaseResponse<TMealCategory>>() {
            @Override
            public void onResponse(Call<BaseResponse<TMealCategory>> call, Response<BaseResponse<TMealCategory>> response) {
                super.onResponse(call, response);

            }

            @Override
            public void onFailure(Call<BaseResponse<TMealCategory>> call, Throwable t) {
                super.onFailure(call, t);

            }
        });
    }

    /**
     * Sends the map field as the update body and, like deleteRequest, posts a null status on
     * refusal or failure. Success posts the status and then the first returned category; unlike
     * delete, it does not reload the list.
     */
    public void updateRequest() {
        startUpdateRequestMutableLiveData.setValue(true);

        RetrofitHelper.getRetrofit().create(MealCategoryController.class).updateCategory(map).enqueue(new BaseCallback<BaseResponse<TMealCategory>>() {
            @Override
            public void onResponse(Call<BaseResponse<TMealCategory>> call, Response<BaseResponse<TMealCategory>> response) {
                super.onResponse(call, response);
                startUpdateRequestMutableLiveData.setValue(false);
                if (handleErrorBody(response)) {
                    updateStatusResponseMutableLiveData.setValue(null);
                    return;
                }
                if (response.body() == null || response.body().getStatusResponse() == null) {
                    updateStatusResponseMutableLiveData.setValue(null);
                    return;
                }

                updateStatusResponseMutableLiveData.setValue(response.body().getStatusResponse());
                cateStatusResponseMutableLiveData.setValue(response.body().getObjectsList().get(0));
            }

            @Override
            public void onFailure(Call<BaseResponse<TMealCategory>> call, Throwable t) {
                super.onFailure(call, t);
                startUpdateRequestMutableLiveData.setValue(false);
                getErrorModelMutableLiveData().setValue(null);
                updateStatusResponseMutableLiveData.setValue(null);
            }

        });
    }


    /**
     * Returns true once it has posted an error: the parsed error body of an unsuccessful response,
     * or the body itself when its status is false. An error body that parses to null returns
     * false, and the caller's null-body check then posts a null status.
     */
    private boolean handleErrorBody(Response<BaseResponse<TMealCategory>> response) {
        if (response.errorBody() != null) {
            BaseResponse baseResponse = MainApplication.GetErrorResponse(response.errorBody());
            if (baseResponse == null) {
                return false;
            }
            getErrorModelMutableLiveData().setValue(baseResponse);
            return true;
        } else if (response.body() != null && response.body().getStatusResponse() != null && !response.body().getStatusResponse().getStatus()) {
            getErrorModelMutableLiveData().setValue((BaseResponse<T>) response.body());
            return true;
        } else {

            return false;
        }
    }

}
