/*
 * Subclass of BillsFragment that binds its views by id and then hands control to AfterView.
 * onCreate registers the fragment as a listener on its own notifier, and onCreateView uses the
 * parent's view or inflates the bill layout. onViewCreated fires the notifier, whose onViewChanged
 * looks up the two list views before calling AfterView. onDestroyView drops the view references,
 * and the nested builder creates instances with arguments attached.
 */
package com.app.preorder.modules.Home.bills;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.R;
import com.app.preorder.customViews.recyclerview.NRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BillsFragment_
    extends BillsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that init_ registers the listener on it, then
        // restores the previous notifier once creation is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            // Before onCreateView or after onDestroyView there is no view to search, so lookups
            // give null.
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to the bill layout only when the parent class supplies no view.
            contentView_ = inflater.inflate(R.layout.fragment_bill, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the destroyed view hierarchy be released while the
        // fragment itself lives on.
        contentView_ = null;
        rlvMore = null;
        rlvBills = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BillsFragment_.FragmentBuilder_ builder() {
        return new BillsFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        rlvMore = ((RecyclerView) hasViews.internalFindViewById(R.id.rlvMore));
        rlvBills = ((NRecyclerView) hasViews.internalFindViewById(R.id.rlvBills));
        // Runs only after both views are assigned, since AfterView uses rlvBills at once.
        AfterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BillsFragment_.FragmentBuilder_, BillsFragment>
    {


        @Override
        public BillsFragment build() {
            BillsFragment_ fragment_ = new BillsFragment_();
            // args holds whatever was set through the builder before build.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
