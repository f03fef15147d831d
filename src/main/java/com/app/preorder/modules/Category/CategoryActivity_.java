/*
 * Binds CategoryActivity to its layout and provides ways to launch it. onCreate points the static
 * view-change notifier at this activity's own notifier while init_ registers the activity and
 * fills mLayoutInflater and mApp, then restores the previous notifier and sets the content view.
 * Each setContentView override notifies the listener, so onViewChanged finds the views, wires the
 * floating button to addMore and calls AfterView. IntentBuilder_ starts the activity from a
 * context, a platform fragment or an AndroidX fragment, and beans_ is a class-keyed store for
 * getBean and putBean.
 */
package com.app.preorder.modules.Category;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class CategoryActivity_
    extends CategoryActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to wrap init_ so that registerOnViewChangedListener adds this activity to
        // its own notifier. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged, so AfterView runs inside onCreate, after
        // super.onCreate.
        setContentView(R.layout.activity_category);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * mLayoutInflater and mApp are fields inherited from the base activity. addMore reads
     * mLayoutInflater through MainApplication.getBaseActivity().
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mLayoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mApp = MainApplication_.getInstance();
    }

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

    public static CategoryActivity_.IntentBuilder_ intent(Context context) {
        return new CategoryActivity_.IntentBuilder_(context);
    }

    public static CategoryActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CategoryActivity_.IntentBuilder_(fragment);
    }

    public static CategoryActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new CategoryActivity_.IntentBuilder_(fragment);
    }

    /**
     * Returns null for any class that was never put.
     */
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field stays null if the layout lacks that id, and the click listener is attached only
        // when the floating view exists.
        actionBar = ((CustomActionBar) hasViews.internalFindViewById(R.id.actionBar));
        rlvCategory = ((NRecyclerView) hasViews.internalFindViewById(R.id.rlvCategory));
        floating = ((LinearLayout) hasViews.internalFindViewById(R.id.floating));
        {
            View view = hasViews.internalFindViewById(R.id.floating);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        addMore();
                    }

                }
                );
            }
        }
        // Runs last, after every view field is assigned, because AfterView uses actionBar and
        // rlvCategory.
        AfterView();
    }

    /**
     * Holds at most one fragment, set by whichever constructor was used, so that startForResult
     * can deliver the result to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CategoryActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CategoryActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), CategoryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CategoryActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries an AndroidX fragment first, then a platform fragment, then an activity context.
         * Any other context cannot receive a result, so the activity is just started with the last
         * options.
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
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
