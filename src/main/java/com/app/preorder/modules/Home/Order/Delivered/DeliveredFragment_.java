/*
 * Subclass that inflates fragment_delivered, finds the list view, calls AfterView, and builds
 * instances with arguments. onCreate registers this fragment on its own view-changed notifier.
 * onViewCreated fires that notifier, whose callback onViewChanged reads the list view from
 * contentView_ before AfterView runs. onDestroyView drops the view references, so the next view
 * the fragment makes is bound afresh.
 */
package com.app.preorder.modules.Home.Order.Delivered;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.preorder.R;
import com.app.preorder.customViews.recyclerview.NRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeliveredFragment_
    extends DeliveredFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so that init_ registers this fragment on it, then puts
        // the previous one back, leaving the global notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run or after onDestroyView, so lookups in that
        // window find nothing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated here only when the parent class returned no view of its own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_delivered, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        rlvWaitingOrders = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Fragments made through this builder are DeliveredFragment_ instances carrying the builder's
     * argument bundle.
     */
    public static DeliveredFragment_.FragmentBuilder_ builder() {
        return new DeliveredFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class with no bean put.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rlvWaitingOrders = ((NRecyclerView) hasViews.internalFindViewById(R.id.rlvWaitingOrders));
        AfterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<DeliveredFragment_.FragmentBuilder_, DeliveredFragment>
    {


        @Override
        public DeliveredFragment build() {
            DeliveredFragment_ fragment_ = new DeliveredFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
