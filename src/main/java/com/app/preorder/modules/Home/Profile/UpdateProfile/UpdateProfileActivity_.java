/*
 * Binds UpdateProfileActivity to its layout and provides a way to start it. onCreate makes its own
 * OnViewChangedNotifier current while it registers itself as listener, then setContentView fires
 * notifyViewChanged, which runs onViewChanged. That method looks up each view by id into the
 * inherited fields, attaches click handlers for the address, time and save controls, and then
 * calls initViews. onActivityResult routes the location picker's request code to onResult, and
 * IntentBuilder_ builds and launches the intent from a context or either kind of fragment.
 */
package com.app.preorder.modules.Home.Profile.UpdateProfile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication_;
import com.app.preorder.customViews.CustomActionBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpdateProfileActivity_
    extends UpdateProfileActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * This activity registers itself on this notifier in init_, and setContentView reports to it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans kept per class through putBean and getBean; getBean returns null for a class never
     * put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity's own notifier is current only around init_ and super.onCreate, so the
        // registration in init_ lands on it; the previous notifier is restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which binds the views and runs initViews;
        // everything in UpdateProfileActivity that touches views depends on this call.
        setContentView(R.layout.activity_update_profile);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the inherited mLayoutInflater and mApp before super.onCreate runs.
        mLayoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mApp = MainApplication_.getInstance();
    }

    /**
     * Every setContentView variant notifies listeners, so a later layout change would rebind the
     * fields and run initViews again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static UpdateProfileActivity_.IntentBuilder_ intent(Context context) {
        return new UpdateProfileActivity_.IntentBuilder_(context);
    }

    public static UpdateProfileActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new UpdateProfileActivity_.IntentBuilder_(fragment);
    }

    public static UpdateProfileActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new UpdateProfileActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field stays null if the layout lacks its id; the listeners below are attached only to
        // views that exist.
        actionBar = ((CustomActionBar) hasViews.internalFindViewById(R.id.ActionBar));
        rlv_payment = ((RecyclerView) hasViews.internalFindViewById(R.id.rlv_payment));
        tv_address = ((TextView) hasViews.internalFindViewById(R.id.tv_address));
        edtName = ((EditText) hasViews.internalFindViewById(R.id.edtName));
        edtDeliveryCarPrice = ((EditText) hasViews.internalFindViewById(R.id.edtDeliveryCarPrice));
        edtFromDelivery = ((EditText) hasViews.internalFindViewById(R.id.edtFromDelivery));
        edtToDelivery = ((EditText) hasViews.internalFindViewById(R.id.edtToDelivery));
        et_resturants_scope = ((EditText) hasViews.internalFindViewById(R.id.et_resturants_scope));
        edtMinimum_order = ((EditText) hasViews.internalFindViewById(R.id.edtMinimum_order));
        edtLocationDesc = ((EditText) hasViews.internalFindViewById(R.id.edtLocationDesc));
        et_from = ((EditText) hasViews.internalFindViewById(R.id.et_from));
        et_to = ((EditText) hasViews.internalFindViewById(R.id.et_to));
        txt_save = ((TextView) hasViews.internalFindViewById(R.id.txt_save));
        ll_view = hasViews.internalFindViewById(R.id.ll_view);
        progress_bar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        // Both the address row and its icon open the location picker.
        View view_ll_address = hasViews.internalFindViewById(R.id.ll_address);
        View view_img_address = hasViews.internalFindViewById(R.id.img_address);
        if (view_ll_address!= null) {
            view_ll_address.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    UpdateProfileActivity_.this.address();
                }

            });
        }
        if (view_img_address!= null) {
            view_img_address.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    UpdateProfileActivity_.this.address();
                }

            });
        }
        if (et_from!= null) {
            et_from.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    UpdateProfileActivity_.this.et_from();
                }

            });
        }
        if (et_to!= null) {
            et_to.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    UpdateProfileActivity_.this.et_to();
                }

            });
        }
        if (txt_save!= null) {
            txt_save.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    UpdateProfileActivity_.this.btn_save();
                }

            });
        }
        // initViews runs only after every field above is assigned, since it reads actionBar,
        // progress_bar and ll_view.
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the location picker's request code is handled; other codes are ignored after
            // the base class has seen them.
            case MAP_POIS_BUTTON_REQUEST_CODE:
                onResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * The fragment constructors use the fragment's host activity as context and keep the fragment
     * so that startForResult can start through it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<UpdateProfileActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, UpdateProfileActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), UpdateProfileActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), UpdateProfileActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context;
         * a context that is not an Activity falls back to startActivity, which drops the request
         * code. The support-fragment path does not pass lastOptions.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
