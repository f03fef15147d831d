/*
 * Holds the add-meal screen's state and runs its network calls. startRequest posts the form fields
 * in mapRequestBody together with the two image parts. getCategories loads the meal categories for
 * the logged-in restaurant, and getMeal loads one meal by id. Results reach the screen only
 * through LiveData: a loading flag, the status or error model after a post, the category list and
 * the generic list data. The ingredient, group, option and diet lists are plain lists kept beside
 * their LiveData, and every setter or add/remove call edits the plain list and then republishes
 * it.
 */
package com.app.preorder.modules.AddMeal;

import androidx.lifecycle.MutableLiveData;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.controller.CategoriesController;
import com.app.preorder.api.controller.MealController;
import com.app.preorder.app.MainApplication;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TDiet;
import com.app.preorder.model.TGroup;
import com.app.preorder.model.TGroupOptions;
import com.app.preorder.model.TIngredient;
import com.app.preorder.model.TMeal;
import com.app.preorder.model.TMealCategory;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class AddMealViewModel<T> extends BaseViewModel<T> {
    /**
     * The image parts sent by startRequest. setRequestData replaces them only when it gets a
     * non-null part, so a later post reuses the last part that was set.
     */
    MultipartBody.Part image;
    MultipartBody.Part imageOffer;
    MutableLiveData<List<TDiet>> dietsMutableLiveData = new MutableLiveData<>();
    MutableLiveData<List<TIngredient>> ingredientsMutableLiveData = new MutableLiveData<>();
    MutableLiveData<List<TGroup>> groupListMutableLiveData = new MutableLiveData<>();
    MutableLiveData<List<TGroupOptions>> groupOptionsListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<TMealCategory>> tCategoriesMutableLiveData = new MutableLiveData<>();
    /**
     * The form fields sent by startRequest. setRequestData swaps in the caller's map as a whole.
     */
    public Map<String, RequestBody> mapRequestBody = new HashMap<>();
    int page = 1;
    /**
     * The backing lists. The LiveData fields are given these same list objects, and the set*
     * methods adopt the caller's list itself, so later add/remove calls also change the list the
     * caller passed in.
     */
    List<TDiet> tDietList = new ArrayList<>();
    List<TIngredient> tIngredientArrayList = new ArrayList<>();
    List<TGroup> tGroupList = new ArrayList<>();
    List<TGroupOptions> tGroupOptionsList = new ArrayList<>();

    @Override
    public void startRequest() {
        // The loading flag is raised before the call is queued, and each callback path lowers it
        // again.
        getStartRequestMutableLiveData().setValue(true);
        RetrofitHelper.getRetrofit().create(MealController.class).
                postAddMeal(mapRequestBody, image, imageOffer).
                enqueue(new BaseCallback<BaseResponse<TMeal>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<TMeal>> call, Response<BaseResponse<TMeal>> response) {
                        super.onResponse(call, response);
                        getStartRequestMutableLiveData().setValue(false);
                        // When handleErrorBody has published an error, status is set to null, so
                        // status observers see the attempt end without a status value.
                        if (handleErrorBody(response)) {
                            getStatusResponseMutableLiveData().setValue(null);
                            return;
                        }
                        // A reply with no body and no error is not published. The loading flag has
                        // already been cleared above.
                        if (response.body() == null) return;
                        getStatusResponseMutableLiveData().setValue(response.body().getStatusResponse());
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<TMeal>> call, Throwable t) {
                        super.onFailure(call, t);
                        getStartRequestMutableLiveData().setValue(false);
                        // On a transport failure both the error model and the status are set to
                        // null, so observers do not keep reacting to stale values from an earlier
                        // attempt.
                        getErrorModelMutableLiveData().setValue(null);
                        getStatusResponseMutableLiveData().setValue(null);
                    }
                });
    }

    public void getCategories() {
        HashMap<String, Object> map = new HashMap<>();
        // The id of the logged-in user, read from preferences, is sent as the restaurant key, so
        // the categories are those of that account.
        map.put("fk_i_restaurant_id", MainApplication.sMyPrefs.UserLoginID().get());
        RetrofitHelper.getRetrofit().create(CategoriesController.class).
                getMealCategories(map).
                enqueue(new BaseCallback<BaseResponse<TMealCategory>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<TMealCategory>> call,
                                           Response<BaseResponse<TMealCategory>> response) {
                        super.onResponse(call, response);
                        // Both a missing body and a failure publish an empty list rather than
                        // leaving the previous value in place.
                        if (response.body() == null) {
                            tCategoriesMutableLiveData.setValue(new ArrayList<>());
                            return;
                        }
                        tCategoriesMutableLiveData.setValue(response.body().getObjectsList());
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<TMealCategory>> call, Throwable t) {
                        super.onFailure(call, t);
                        tCategoriesMutableLiveData.setValue(new ArrayList<>());
                    }
                });
    }

    public void getMeal(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        getStartRequestMutableLiveData().setValue(true);
        RetrofitHelper.getRetrofit().create(MealController.class).
                getMeals(map).
                enqueue(new BaseCallback<BaseResponse<TMeal>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<TMeal>> call, Response<BaseResponse<TMeal>> response) {
                        super.onResponse(call, response);
                        getStartRequestMutableLiveData().setValue(false);
                        if (response.body() == null) {
                            getListDataMutableLiveData().setValue(new ArrayList<>());
                            return;
                        }
                        // The cast is unchecked, so the elements stay TMeal objects whatever T is.
                        getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<TMeal>> call, Throwable t) {
                        super.onFailure(call, t);
                        getStartRequestMutableLiveData().setValue(false);
                        getListDataMutableLiveData().setValue(new ArrayList<>());
                    }
                });
    }

    /**
     * Returns true only when an error was published to the error model. That happens either for an
     * error body that MainApplication.GetErrorResponse can parse, or for a body whose status
     * response has getStatus() false. An error body that does not parse, or a body with a null
     * status response, returns false. Example: a body with status false sets the error model and
     * returns true, and startRequest then posts a null status.
     */
    private boolean handleErrorBody(Response<BaseResponse<TMeal>> response) {
        if (response.errorBody() != null) {
            BaseResponse errorResponse = MainApplication.GetErrorResponse(response.errorBody());
            if (errorResponse == null) {
                return false;
            } else {
                getErrorModelMutableLiveData().setValue(errorResponse);
                return true;
            }
        } else if (response.body() != null && response.body().getStatusResponse() != null
                && !response.body().getStatusResponse().getStatus()) {
            getErrorModelMutableLiveData().setValue((BaseResponse<T>) response.body());
            return true;
        }
        return false;
    }

    public void setRequestData(Map<String, RequestBody> mapRequestBody,
                               MultipartBody.Part image, MultipartBody.Part imageOffer) {
        this.mapRequestBody = mapRequestBody;
        // A null argument leaves the earlier part in place, so a call without a new image keeps
        // the previous one for the next post.
        if (image != null)
            this.image = image;
        if (imageOffer != null)
            this.imageOffer = imageOffer;
    }

    /*Pagination*/
    @Override
    public void onRefresh() {
        page = 1;
        startRequest();
    }

    @Override
    public void onLoadMore() {
        // Load-more runs the same startRequest as onRefresh, after moving the page counter.
        page++;
        startRequest();
    }

    /*End Pagination*/

    public void settIngredientArrayList(List<TIngredient> tIngredientArrayList) {
        // Adopts the given list as the backing list and publishes it straight away.
        this.tIngredientArrayList = tIngredientArrayList;
        this.ingredientsMutableLiveData.setValue(tIngredientArrayList);
    }

    public void setGroupOptionArrayList(List<TGroupOptions> tGroupOptionsList) {
        this.tGroupOptionsList = tGroupOptionsList;
        this.groupOptionsListMutableLiveData.setValue(tGroupOptionsList);

    }

    public void setGroupArrayList(List<TGroup> tGroupList) {
        this.tGroupList = tGroupList;
        this.groupListMutableLiveData.setValue(tGroupList);

    }

    public void addIngredient(TIngredient tIngredient) {
        // setValue dispatches even though the list reference is unchanged, so observers are told
        // about the append.
        this.tIngredientArrayList.add(tIngredient);
        ingredientsMutableLiveData.setValue(tIngredientArrayList);
    }

    public void removeIngredient(int pos) {
        // remove(int) removes by position. pos must be a valid index of the current list, or an
        // IndexOutOfBoundsException is thrown.
        this.tIngredientArrayList.remove(pos);
        ingredientsMutableLiveData.setValue(tIngredientArrayList);
    }

    public void addGroup(TGroup tGroup) {
        this.tGroupList.add(tGroup);
        groupListMutableLiveData.setValue(tGroupList);
    }

    public void addGroupOptions(TGroupOptions tGroup) {
        this.tGroupOptionsList.add(tGroup);
        groupOptionsListMutableLiveData.setValue(tGroupOptionsList);
    }

    public void removeGroup(int pos) {
        // Same rule as removeIngredient: removes by position, so pos must be inside the current
        // group list.
        this.tGroupList.remove(pos);
        groupListMutableLiveData.setValue(tGroupList);
    }

    public void removeGroupOptions(int pos) {
        // Removes by position from the option-group list, so pos must be a valid index of it.
        this.tGroupOptionsList.remove(pos);
        groupOptionsListMutableLiveData.setValue(tGroupOptionsList);
    }

    public void settDietsArrayList(List<TDiet> tDietArrayList) {
        // The diet list is only ever replaced as a whole; there is no add or remove for diets.
        this.tDietList = tDietArrayList;
        dietsMutableLiveData.setValue(tDietList);
    }
}
