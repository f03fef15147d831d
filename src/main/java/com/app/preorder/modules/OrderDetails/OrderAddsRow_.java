/*
 * Finds tvName and tvPrice by id and stores them in OrderAddsRow's fields, using
 * AndroidAnnotations' OnViewChangedNotifier. Each constructor registers the view with its own
 * notifier. The first onFinishInflate fires it, and onViewChanged does the lookups before
 * bindViews needs them. build makes an instance and calls onFinishInflate directly, so a row made
 * in code is ready too.
 */
package com.app.preorder.modules.OrderDetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderAddsRow_
        extends OrderAddsRow
        implements HasViews, OnViewChangedListener {

    /**
     * Guards the lookup so it happens only on the first onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OrderAddsRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OrderAddsRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static OrderAddsRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        OrderAddsRow_ instance = new OrderAddsRow_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration targets whichever notifier is current. This swap ties the listener to this
        // view's notifier, and the restore leaves the shared current notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Callers get a view whose text fields are already assigned, without inflating from XML.
     */
    public static OrderAddsRow build(Context context, AttributeSet attrs) {
        OrderAddsRow_ instance = new OrderAddsRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A layout lacking either id leaves that field null, and bindViews then fails on it.
        tvName = (TextView) hasViews.internalFindViewById(R.id.tvName);
        tvPrice = (TextView) hasViews.internalFindViewById(R.id.tvPrice);
    }

}
