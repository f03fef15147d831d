/*
 * Shows the contact chat screen: a paged, pull-to-refresh message list plus a text box for sending
 * a new message. ContactViewModel holds all network state, and this activity only observes its
 * LiveData to update the adapter, the progress indicator, the input box and error dialogs. The
 * subclass ContactUsActivity_ binds the view fields and calls AfterView, and AfterView must create
 * the view model before initRecycle touches it. Refresh and load-more callbacks from the list are
 * forwarded to the view model. MsgRow calls getPreviousData to decide whether a row shows a date
 * header.
 */
package com.app.preorder.modules.Contact;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.customViews.recyclerview.NRecyclerView;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.model.TMessage;
import com.app.preorder.modules.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactUsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Assigned by ContactUsActivity_.onViewChanged from the layout, so these views are null until
     * AfterView runs.
     */
    NRecyclerView rlvChat;

    EditText edtEmail;
    ImageView img_send_msg;


    //==============================================================================================================================
    //                                                                     Var
    //==============================================================================================================================
    NAdapter<TMessage> nAdapter;
    ContactViewModel<TMessage> contactViewModel;
    /**
     * Last non-empty list delivered by the view model; an empty delivery leaves it unchanged, so
     * getPreviousData still reads the earlier rows.
     */
    List<TMessage> messages;

    /**
     * InitViewModel must run before initRecycle, because initRecycle calls
     * contactViewModel.startRequest.
     */
    public void AfterView() {
        InitViewModel();
        initRecycle();
        contactViewModel.startRequest();
    }

    //==============================================================================================================================
    //                                                                           Set Up
    //==============================================================================================================================

    private void InitViewModel() {
        // Provider lookup keyed to this activity, so the same view model and its page counter
        // survive a configuration change.
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // Load and send requests share the same progress indicator, and either finishing hides it.
        contactViewModel.getStartRequestMutableLiveData().observe(this, isStartRequest -> {
            if (!isStartRequest) {
                rlvChat.hideProgress();
            }
        });
        contactViewModel.startSendRequestMutableLiveData.observe(this, isStartRequest -> {
            if (!isStartRequest) {
                rlvChat.hideProgress();
            }
        });
        // A null value is ignored; an empty list clears the adapter and shows the no-data text
        // instead of keeping stale rows.
        contactViewModel.getListDataMutableLiveData().observe(this, list -> {
            if (list == null) {
                return;
            }
            if (list.size() == 0) {
                nAdapter.setEmptyMsg(getResources().getString(R.string.no_data));
                nAdapter.setNewInstance(null);
            } else {
                nAdapter.setNewInstance(list);
                messages = list;
            }
        });

        // True means the last page came back empty, so load-more is ended; otherwise the pending
        // load-more spinner is just completed.
        contactViewModel.getLoadMoreEndMutableLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                nAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                nAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
        // A non-null status means the send succeeded, so the input is cleared and the list reloads
        // from page 1.
        contactViewModel.sendStatusResponseMutableLiveData.observe(this, statusResponse -> {
            if (statusResponse == null) {
                return;
            }
            edtEmail.setText("");
            onRefresh();
        });

        contactViewModel.getErrorModelMutableLiveData().observe(this, baseResponse -> {
            if (baseResponse == null) {
                return;
            }

            // A dialog appears only when error_fields has entries; a server message under
            // s_message is preferred, otherwise the status message and status are joined.
            if (baseResponse.error_fields != null && baseResponse.error_fields.size() != 0) {
                if (baseResponse.error_fields.containsKey("s_message")) {
                    SweetAlertDialogHelper.getInstance()
                            .setS_msg(baseResponse.error_fields.get("s_message"))
                            .setDialogType(SweetAlertDialog.ERROR_TYPE)
                            .show();
                } else {
                    SweetAlertDialogHelper.getInstance()
                            .setS_msg(baseResponse.getStatusResponse().getMessage() + baseResponse.getStatusResponse().getStatus())
                            .setDialogType(SweetAlertDialog.ERROR_TYPE)
                            .show();
                }

            }
        });
    }

    public void initRecycle() {
        nAdapter = new NAdapter<>(R.layout.row_contact_msg);
        nAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Reverse layout puts adapter position 0 at the bottom, so index+1 is the row drawn above
        // a given row.
        rlvChat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        rlvChat.setAdapter(nAdapter);
        // This activity is passed twice because it implements both the refresh and the load-more
        // listener.
        rlvChat.setUp(this, this);
        contactViewModel.startRequest();
    }


    /**
     * Builds the send payload from the input text and the logged-in user id; blank input sends
     * nothing.
     */
    private void addMsg() {

        if (TextUtils.isEmpty(edtEmail.getText())) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("s_message", edtEmail.getText().toString());
        map.put("fk_i_sender_id", MainApplication.sMyPrefs.UserLoginID().get());
        // The map must be set before startSendRequest, which posts whatever map the view model
        // currently holds.
        contactViewModel.setRequestData(map);
        contactViewModel.startSendRequest();
    }

    @Override
    public void onRefresh() {
        contactViewModel.onRefresh();
    }

    @Override
    public void onLoadMore() {
        contactViewModel.onLoadMore();
    }

    //==============================================================================================================================
    //                                                Click Listener
    //==============================================================================================================================

    void imgBack() {
        finish();

    }

    //==============================================================================================================================
    //                                                Click Listener
    //==============================================================================================================================

    void sendMge() {
        addMsg();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Returns the creation date of the message at index+1, the row shown above this one, or null
     * when there is none; e.g. with 3 messages, index 0 gives messages[1]'s date and index 2 gives
     * null.
     */
    public Date getPreviousData(int index) {
        index++;
        if (messages == null || index == messages.size() || messages.isEmpty()) {
            return null;
        }
        return messages.get(index).getDtCreatedDate();
    }
}
