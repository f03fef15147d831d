/*
 * Holds the profile screen's network and selection state and publishes every result through
 * LiveData that the screen observes. startRequest posts the map given to setMap to the profile
 * update endpoint, getUser loads the current account, and getConstant loads payment methods.
 * Delivery methods come from the local constant table through initDeleiveryMethods. They are then
 * marked selected from the loaded account's delivery IDs, so that list must be loaded before
 * getUser's response arrives for any mark to appear. setSelectedObj toggles marks in the same
 * list, and each change re-sets the LiveData so observers see it.
 */
package com.app.preorder.modules.Home.Profile.UpdateProfile;

import androidx.lifecycle.MutableLiveData;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.controller.ConstantController;
import com.app.preorder.api.controller.RestaurantController;
import com.app.preorder.app.MainApplication;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.helper.database.DatabaseHelper;
import com.app.preorder.model.TConstant;
import com.app.preorder.model.TUser;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateProfileViewModel<T> extends BaseViewModel<T> {

    int page = 1;
    /**
     * Request body for the profile update; startRequest sends whatever was last passed to setMap,
     * so setMap must be called first.
     */
    HashMap<String, Object> map;
    public MutableLiveData<List<TConstant>> tPaymentMethodsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<TConstant>> deliveryMethods = new MutableLiveData<>();
    public MutableLiveData<List<TUser>> tUserListMutableLiveData = new MutableLiveData<>();
    /**
     * Copy of the last payment methods received by getConstant; it is cleared only when a non-null
     * body arrives, so a failed call or an empty body leaves the previous copy in place.
     */
    List<TConstant> tPaymentList = new ArrayList<>();
    /**
     * Once updateDeliveryMethods or setSelectedObj has run, this points at the same list object
     * deliveryMethods holds, so marks set through it change that list in place.
     */
    List<TConstant> tDeliveryMethods = new ArrayList<>();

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

    @Override
    public void startRequest() {
        // Signals loading to observers; each path through both callbacks sets it back to false
        // before anything else is published.
        getStartRequestMutableLiveData().setValue(true);
        RetrofitHelper.getRetrofit().create(RestaurantController.class)
                .updateProfile(map)
                .enqueue(new BaseCallback<BaseResponse<TUser>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<TUser>> call, Response<BaseResponse<TUser>> response) {
                        super.onResponse(call, response);
                        getStartRequestMutableLiveData().setValue(false);
                        // A server error or a body whose status is false clears the status and
                        // publishes an empty list; the error itself has already been published by
                        // handleErrorBody.
                        if (handleErrorBody(response)) {
                            getStatusResponseMutableLiveData().setValue(null);
                            getListDataMutableLiveData().setValue(new ArrayList<>());
                            return;
                        }
                        // Reached for an error body that could not be parsed, since an
                        // unsuccessful Retrofit response carries no body, or for any response
                        // without a body; observers get an empty list but no status.
                        if (response.body() == null) {
                            getListDataMutableLiveData().setValue(new ArrayList<>());
                            return;
                        }
                        getStatusResponseMutableLiveData().setValue(response.body().getStatusResponse());
                        // The unchecked cast hands the TUser list to observers of the generic list
                        // LiveData.
                        getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<TUser>> call, Throwable t) {
                        super.onFailure(call, t);
                        getStartRequestMutableLiveData().setValue(false);
                        // On a transport failure the error model and status are cleared rather
                        // than filled, so observers see only the empty list.
                        getErrorModelMutableLiveData().setValue(null);
                        getStatusResponseMutableLiveData().setValue(null);
                        getListDataMutableLiveData().setValue(new ArrayList<>());
                    }
                });
    }

    void initDeleiveryMethods() {
        deliveryMethods.setValue(
                DatabaseHelper.getInstance().getConstant().getListByKey(
                        TConstant.KEYSTYPE.DELIVERY_METHOD.getValue())
        );
    }

    /**
     * Returns true only when an error was published: either a parsable error body, or a body whose
     * status reports false. An error body that GetErrorResponse cannot parse returns false, so the
     * caller falls through to its null-body branch.
     */
    private boolean handleErrorBody(Response<BaseResponse<TUser>> response) {
        if (response.errorBody() != null) {
            BaseResponse baseResponse = MainApplication.GetErrorResponse(response.errorBody());
            if (baseResponse == null) return false;
            getErrorModelMutableLiveData().setValue(baseResponse);
            return true;
        } else if (response.body() != null && response.body().getStatusResponse() != null && !response.body().getStatusResponse().getStatus()) {
            getErrorModelMutableLiveData().setValue((BaseResponse<T>) response.body());
            return true;
        }
        return false;
    }

    public void getUser() {
        // This local empty map shadows the update map field, so the request carries no parameters.
        HashMap<String, Object> map = new HashMap<>();
        getStartRequestMutableLiveData().setValue(true);

        RetrofitHelper.getRetrofit().create(RestaurantController.class)
                .getRestaurant(map)
                .enqueue(new BaseCallback<BaseResponse<TUser>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<TUser>> call, Response<BaseResponse<TUser>> response) {
                        super.onResponse(call, response);
                        getStartRequestMutableLiveData().setValue(false);

                        // An empty body or an empty account list publishes an empty list and
                        // leaves the delivery marks untouched.
                        if (response.body() == null || response.body().getObjectsList().isEmpty()) {
                            tUserListMutableLiveData.setValue(new ArrayList<>());
                            return;
                        }
                        tUserListMutableLiveData.setValue(response.body().getObjectsList());
                        // Only the first account's delivery IDs are used for marking.
                        updateDeliveryMethods(response.body().getObjectsList().get(0).getI_delivery_idsList());
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<TUser>> call, Throwable t) {
                        super.onFailure(call, t);
                        getStartRequestMutableLiveData().setValue(false);
                        tUserListMutableLiveData.setValue(new ArrayList<>());
                    }
                });
    }

    /**
     * Marks each delivery method whose pkIId appears in the IDs; it only sets marks and never
     * clears them. For IDs [2, 5] and methods 1, 2 and 3, only method 2 becomes selected, and 5
     * matches nothing. Null or empty IDs return before the LiveData is touched.
     */
    private void updateDeliveryMethods(List<Integer> I_delivery_ids) {
        if (
                I_delivery_ids == null || I_delivery_ids.isEmpty()
        ) return;
        tDeliveryMethods = deliveryMethods.getValue();
        if (tDeliveryMethods != null && !tDeliveryMethods.isEmpty())
            for (TConstant constant : tDeliveryMethods) {
                if (I_delivery_ids.contains(constant.getPkIId())) constant.setSelected(true);
            }
        // Re-setting the same list notifies observers of the changed marks.
        deliveryMethods.setValue(tDeliveryMethods);
    }

    public void getConstant() {
        Map<String, Object> map = new HashMap<>();
        // Asks the server for the constants stored under the payment method key.
        map.put("s_key", "PAYMENT_METHOD");
        RetrofitHelper.getRetrofit().create(ConstantController.class)
                .getConstant(map)
                .enqueue(new BaseCallback<BaseResponse<TConstant>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<TConstant>> call, Response<BaseResponse<TConstant>> response) {
                        super.onResponse(call, response);
                        if (response.body() == null) {
                            tPaymentMethodsMutableLiveData.setValue(new ArrayList<>());
                            return;
                        }
                        // Cleared before refilling so that repeated calls do not stack duplicate
                        // entries.
                        tPaymentList.clear();
                        tPaymentMethodsMutableLiveData.setValue(response.body().getObjectsList());
                        tPaymentList.addAll(response.body().getObjectsList());
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<TConstant>> call, Throwable t) {
                        super.onFailure(call, t);
                        tPaymentMethodsMutableLiveData.setValue(new ArrayList<>());
                    }
                });
    }

    /**
     * Flips the mark at position in the current delivery list, so the list must already be loaded
     * and position must lie within it. Setting the list again pushes the change to observers.
     */
    public void setSelectedObj(int position) {
        tDeliveryMethods = deliveryMethods.getValue();
        if (tDeliveryMethods.get(position).isSelected())
            tDeliveryMethods.get(position).setSelected(false);
        else tDeliveryMethods.get(position).setSelected(true);
        deliveryMethods.setValue(tDeliveryMethods);
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }

}
