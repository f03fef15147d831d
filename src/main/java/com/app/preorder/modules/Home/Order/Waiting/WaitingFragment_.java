/*
 * Subclass of WaitingFragment that inflates fragment_orders_waiting, finds rlvWaitingOrders and
 * then runs AfterView. onCreate registers this fragment as a listener on its own notifier.
 * onViewCreated fires that notifier, and onViewChanged binds the list view and calls AfterView, so
 * setup runs once for each created view. onDestroyView drops the view references, and builder()
 * creates this subclass with arguments.
 */
package com.app.preorder.modules.Home.Order.Waiting;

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

public final class WaitingFragment_
    extends WaitingFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that the registration in init_ lands on it, then
        // restores the previous notifier once super.onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks up children of the view returned by onCreateView and returns null while there is
        // no view.
        return ((contentView_ == null)?null:((T)contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses a view from the superclass if it supplies one and otherwise inflates the layout
        // without attaching it, because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_orders_waiting, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops the view references once the view is gone; onViewChanged assigns rlvWaitingOrders
        // again for the next view.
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
        // Runs after super so that onViewChanged below sees the finished view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WaitingFragment_ .FragmentBuilder_ builder() {
        return new WaitingFragment_ .FragmentBuilder_();
    }

    @Override
    public <T >T getBean(Class<T> clazz) {
        // Returns null for any class that was never stored with putBean.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The list view is bound before AfterView, because initRecycle calls methods on it.
        rlvWaitingOrders = ((NRecyclerView) hasViews.internalFindViewById(R.id.rlvWaitingOrders));
        {
            AfterView();
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<WaitingFragment_ .FragmentBuilder_, WaitingFragment >
    {


        @Override
        public WaitingFragment build() {
            // Builds the subclass, not WaitingFragment, so the view wiring above runs, and
            // attaches the builder's arguments.
            WaitingFragment_ fragment_ = new WaitingFragment_ ();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
