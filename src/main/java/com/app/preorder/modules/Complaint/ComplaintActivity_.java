/*
 * Extends ComplaintActivity to bind actionBar and rlvComplaint from activity_complaint, call
 * AfterView, and offer intent builders for starting the screen. During onCreate it makes its own
 * OnViewChangedNotifier current just long enough to register itself, then restores the previous
 * one. Each later setContentView fires that notifier, whose callback onViewChanged finds the
 * views. A class-keyed map holds beans for the BeanHolder contract.
 */
package com.app.preorder.modules.Complaint;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication_;
import com.app.preorder.customViews.CustomActionBar;
import com.app.preorder.customViews.recyclerview.NRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ComplaintActivity_
    extends ComplaintActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static current notifier lets init_ register this activity on its own
        // notifier rather than on whichever one was current. The previous notifier is restored
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set last, after super.onCreate, so the notify it triggers runs onViewChanged
        // and AfterView on a fully created activity.
        setContentView(R.layout.activity_complaint);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mLayoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mApp = MainApplication_.getInstance();
    }

    /**
     * Each setContentView variant notifies after the view is set, so any call rebinds the views
     * and runs AfterView again.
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

    /**
     * These are the starting points for a launch. The fragment forms use the fragment's activity
     * as context and keep the fragment so that results return to it.
     */
    public static ComplaintActivity_.IntentBuilder_ intent(Context context) {
        return new ComplaintActivity_.IntentBuilder_(context);
    }

    public static ComplaintActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ComplaintActivity_.IntentBuilder_(fragment);
    }

    public static ComplaintActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ComplaintActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // This is an unchecked cast of the class-keyed lookup; a class that was never stored gives
        // null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume these ids hold these view types in activity_complaint. AfterView comes
        // last because it needs both fields.
        actionBar = ((CustomActionBar) hasViews.internalFindViewById(R.id.actionBar));
        rlvComplaint = ((NRecyclerView) hasViews.internalFindViewById(R.id.rlvComplaint));
        AfterView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ComplaintActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ComplaintActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ComplaintActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ComplaintActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the support fragment, then the platform fragment, so onActivityResult lands
            // in the caller. The support path passes no options.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // A non-activity context cannot receive results, so this falls back to a plain
                    // start and the request code is dropped.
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
