package com.app.preorder.modules.Home.More;

import androidx.lifecycle.ViewModelProvider;

import com.app.preorder.R;
import com.app.preorder.api.BaseCallback;
import com.app.preorder.app.MainApplication;
import com.app.preorder.model.TUser;
import com.app.preorder.modules.Category.CategoryActivity_;
import com.app.preorder.modules.Complaint.ComplaintActivity_;
import com.app.preorder.modules.Contact.ContactUsActivity_;
import com.app.preorder.modules.Notification.NotificationsActivity_;
import com.app.preorder.modules.base.BaseActivity;
import com.app.preorder.modules.base.BaseFragment;

/**
 * The More tab: the screens that have no place of their own in Home, and logout.
 */
public class MoreFragment extends BaseFragment {

    MoreViewModel<TUser> moreViewModel;

    /**
     * Runs from the generated subclass after views are bound.
     */
    public void AfterView() {
        moreViewModel = new ViewModelProvider(this).get(MoreViewModel.class);
        moreViewModel.getStartRequestLogoutMutableLiveData().observe(this, isLoading -> {
            if (isLoading)
                ((BaseActivity) getActivity()).showLoading(getString(R.string.waiting));
            else
                ((BaseActivity) getActivity()).hideLoading();
        });
        // The local session is cleared only once the backend has logged the restaurant out.
        moreViewModel.getStatusResponseLogoutMutableLiveData().observe(this, statusResponse -> {
            if (statusResponse != null && statusResponse.getStatus())
                BaseCallback.LogoutFromApp();
            else
                MainApplication.AndroidToast(getString(R.string.failed));
        });
    }

    void tvCategory() {
        CategoryActivity_.intent(this).start();
    }

    void tvComplaint() {
        ComplaintActivity_.intent(this).start();
    }

    void tvContactUs() {
        ContactUsActivity_.intent(this).start();
    }

    void tvNotification() {
        NotificationsActivity_.intent(this).start();
    }

    void tvLogout() {
        moreViewModel.startRequest();
    }
}
