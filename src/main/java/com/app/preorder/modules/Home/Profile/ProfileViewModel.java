/*
 * Drives the restaurant profile screen's network calls and publishes each result through LiveData.
 * The request map set by setRequestData feeds both the profile load in startRequest and the status
 * change in updateStatuseRequest, so it must be set before either call. setMapPart or
 * setMapPartCover stores the multipart fields and file part that startUpdateImage sends
 * afterwards. Each callback runs the base callback and then clears its loading flag. Each
 * onResponse passes the response through handleErrorBody, which posts server errors before any
 * success value is posted.
 */
package com.app.preorder.modules.Home.Profile;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.app.preorder.api.BaseCallback;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.api.StatusResponse;
import com.app.preorder.api.controller.RestaurantController;
import com.app.preorder.app.MainApplication;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.model.TRestaurant;
import com.app.preorder.modules.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileViewModel<T> extends BaseViewModel<T> {
    /**
     * File part sent by startUpdateImage. The logo and cover setters share it, so the last setter
     * called with a non-null Uri decides which file is uploaded.
     */
    MultipartBody.Part image ;
    /**
     * Result of updateStatuseRequest. It is set to null on a server error, a missing status or a
     * connection failure, so observers must read null as "no result".
     */
    MutableLiveData<StatusResponse> updateStatusResponseMutableLiveData = new MutableLiveData<>();
    /**
     * True while a status update is in flight, and false once it answers or fails.
     */
    MutableLiveData<Boolean> startUpdateRequestMutableLiveData = new MutableLiveData<>();
    int page = 1; // الصفحة الافتراضية
    /**
     * Query parameters for both the profile load and the status update. setRequestData replaces
     * the whole map rather than merging into it.
     */
    public Map<String, Object> map = new HashMap<>();
    /**
     * Text parts sent alongside the file part in the image upload.
     */
    private Map<String, RequestBody> mapPart = new HashMap<>();
    public MutableLiveData<Boolean> startUpdateImageRequestMutableLiveData = new MutableLiveData<>();
    /**
     * Restaurant returned by a successful image upload; clearimage resets it to null.
     */
    public MutableLiveData<TRestaurant> tUserRequestMutableLiveData = new MutableLiveData<>();
    private Uri uri_logo, uri_cover;


    @Override
    public void startRequest() {
        // Raise the loading flag before enqueueing so the view can show progress; both callbacks
        // lower it again.
        getStartRequestMutableLiveData().setValue(true);

        // build Request
        RetrofitHelper.getRetrofit().create(RestaurantController.class).getAuth_restaurant(map).enqueue(new BaseCallback<BaseResponse<TRestaurant>>() {


            @Override
            public void onResponse(Call<BaseResponse<TRestaurant>> call, Response<BaseResponse<TRestaurant>> response) {
                super.onResponse(call, response);
                getStartRequestMutableLiveData().setValue(false);

                if (handleErrorBody(response)) {
                    // هنا لديك خطأ وقد تم التعامل معه بالفعل

                    getListDataMutableLiveData().setValue(new ArrayList<>()); // إفراغ لإظهار رسالة فارغة
                    return;
                }

                if (response.body() == null) {
                    // هنا لا يوجد خطأ لكن لا يوجد بيانات
                    return;
                }

                // Unchecked cast: the items stay TRestaurant objects whatever T is, so observers
                // must treat them as such.
                getListDataMutableLiveData().setValue((List<T>) response.body().getObjectsList());
            }

            @Override
            public void onFailure(Call<BaseResponse<TRestaurant>> call, Throwable t) {
                super.onFailure(call, t);
                getStartRequestMutableLiveData().setValue(false);

                // هنا فشل الاتصال بالخادم
                getListDataMutableLiveData().setValue(new ArrayList<>()); // إفراغ لإظهار رسالة فارغة
                getErrorModelMutableLiveData().setValue(null); // رسالة خطأ عامة
            }
        });
    }


    @Override
    public void onRefresh() {
        // Go back to the first page, then reload with the current map.
        page = 1;
        startRequest();

    }

    @Override
    public void onLoadMore() {
        // Advance the page counter, then reload.
        page++;
        startRequest();
    }

    /**
     * Call this before startRequest or updateStatuseRequest, since both read this map when they
     * enqueue.
     */
    public void setRequestData(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * Sends the same map to the status endpoint and publishes the returned StatusResponse, or null
     * on every failure path.
     */
    public void updateStatuseRequest() {
        startUpdateRequestMutableLiveData.setValue(true);
        RetrofitHelper.getRetrofit()
                .create(RestaurantController.class)
                .updateStatus(map).enqueue(new BaseCallback<BaseResponse<TRestaurant>>() {

                    @Override
                    public void onResponse(Call<BaseResponse<TRestaurant>> call, Response<BaseResponse<TRestaurant>> response) {
                        super.onResponse(call, response);
                        startUpdateRequestMutableLiveData.setValue(false);
                        // A server-reported error is already on the error LiveData; null here
                        // tells the status observer that there is no result.
                        if (handleErrorBody(response)) {
                            updateStatusResponseMutableLiveData.setValue(null);
                            return;
                        }
                        // A successful HTTP answer that carries no status object is also reported
                        // as null.
                        if (response.body() == null || response.body().getStatusResponse() == null) {
                            updateStatusResponseMutableLiveData.setValue(null);
                            return;
                        }
                        updateStatusResponseMutableLiveData.setValue(response.body().getStatusResponse());


                    }

                    @Override
                    public void onFailure(Call<BaseResponse<TRestaurant>> call, Throwable t) {
                        super.onFailure(call, t);
                        startUpdateRequestMutableLiveData.setValue(false);
                        // A null error model stands for a generic connection failure rather than a
                        // server message.
                        getErrorModelMutableLiveData().setValue(null);
                        updateStatusResponseMutableLiveData.setValue(null);
                    }
                });
    }

    /**
     * Stores the text parts and, when a logo Uri is given, builds a file part under the field name
     * s_logo. With a null Uri only the parts are replaced, and any earlier image part is kept.
     */
    public void setMapPart(Map<String, RequestBody> mapPart, Uri uri_logo) {
        this.mapPart = mapPart;

        if (uri_logo ==null ){
            return;
        }


        if (uri_logo != null)
            this.image = RetrofitHelper.prePareFilepart("s_logo", uri_logo);


    }

    /**
     * Works like setMapPart but names the file part s_cover_image; calling it after setMapPart
     * overwrites the logo part.
     */
    public void setMapPartCover(Map<String, RequestBody> mapPart, Uri uri_cover) {
        this.mapPart = mapPart;
        if (uri_cover ==null ){
            return;
        }
        this.image = RetrofitHelper.prePareFilepart("s_cover_image", uri_cover);
    }

    /**
     * Uploads mapPart and image as the last setter left them. On success it posts the status and
     * the first restaurant in the response list.
     */
    public void startUpdateImage() {
        startUpdateImageRequestMutableLiveData.setValue(true);

        RetrofitHelper.getRetrofit()
                .create(RestaurantController.class)
                .updateImages(mapPart, image).enqueue(new BaseCallback<BaseResponse<TRestaurant>>() {

                    @Override
                    public void onResponse(Call<BaseResponse<TRestaurant>> call, Response<BaseResponse<TRestaurant>> response) {
                        super.onResponse(call, response);
                        startUpdateImageRequestMutableLiveData.setValue(false);
                        // On a server error the list data is emptied as well as the status.
                        if (handleErrorBody(response)) {
                            getStatusResponseMutableLiveData().setValue(null);
                            getListDataMutableLiveData().setValue(new ArrayList<>());
                            return;
                        }
                        if (response.body() == null || response.body().getStatusResponse() == null) {
                            getStatusResponseMutableLiveData().setValue(null);
                            return;
                        }
                        getStatusResponseMutableLiveData().setValue(response.body().getStatusResponse());
                        // The first element of the objects list is taken as the updated
                        // restaurant.
                        tUserRequestMutableLiveData.setValue(response.body().getObjectsList().get(0));

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<TRestaurant>> call, Throwable t) {
                        super.onFailure(call, t);
                        startUpdateImageRequestMutableLiveData.setValue(false);
                        getErrorModelMutableLiveData().setValue(null);
                        getStatusResponseMutableLiveData().setValue(null);
                    }
                });
    }

    /**
     * Returns true only when an error was found and posted. A non-2xx answer whose error body
     * GetErrorResponse parses posts that body and returns true. A 2xx answer whose status is false
     * posts the body itself. An error body that cannot be parsed falls through and returns false,
     * so the caller reaches its null-body check, because Retrofit leaves the body null on error
     * responses.
     */
    private boolean handleErrorBody(Response<BaseResponse<TRestaurant>> response) {
        if (response.errorBody() != null) {
            // 1) نحاول تحليل errorBody
            BaseResponse errResp = MainApplication.GetErrorResponse(response.errorBody());
            if (errResp != null) {
                getErrorModelMutableLiveData().setValue(errResp);
                return true; // تم التعامل مع الخطأ
            }

        } else if (response.body() != null
                && response.body().getStatusResponse() != null
                && !response.body().getStatusResponse().getStatus()) {
            // 2) هنا الخطأ يأتي داخل body
            getErrorModelMutableLiveData().setValue((BaseResponse<T>) response.body());
            return true;
        }

        return false; // لا يوجد خطأ
    }

    /**
     * Clears the stored restaurant so its observers receive null.
     */
    public void clearimage() {
        tUserRequestMutableLiveData.setValue(null);

    }
}
