/*
 * Subclass of InDelivaryFragment that supplies the layout, binds the recycler view field and runs
 * AfterView through an OnViewChangedNotifier. During onCreate it registers itself with its own
 * notifier. onCreateView inflates fragment_in_delivary unless the parent already returned a view.
 * onViewCreated fires the notifier, whose onViewChanged looks up rlvDelivary and then calls
 * AfterView. onDestroyView drops the view references, and a nested builder creates instances
 * carrying arguments.
 */
package com.app.preorder.modules.Home.Order.InDelivary;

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

public final class InDelivaryFragment_
    extends InDelivaryFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only while init_ runs, so the registration lands on
        // it. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no content view is held.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the fixed layout when the parent class supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_in_delivary, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Both are cleared with the view. onViewChanged sets rlvDelivary again when a new view is
        // created.
        rlvDelivary = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged each time a view is created, which binds rlvDelivary and then runs
        // AfterView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InDelivaryFragment_.FragmentBuilder_ builder() {
        return new InDelivaryFragment_.FragmentBuilder_();
    }

    /**
     * Per-instance beans keyed by class. A second put for the same class replaces the first, and
     * getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> ,Object>();

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T)(beans_.get(beanClass)));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Must come before AfterView, which uses rlvDelivary in initRecycle.
        rlvDelivary = ((NRecyclerView) hasViews.internalFindViewById(R.id.rlvDelivary));
        AfterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<InDelivaryFragment_.FragmentBuilder_, InDelivaryFragment>
    {


        @Override
        public InDelivaryFragment build() {
            // Builds the subclass so the lifecycle hooks above run, and passes it the builder's
            // arguments.
            InDelivaryFragment_ fragment_ = new InDelivaryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
