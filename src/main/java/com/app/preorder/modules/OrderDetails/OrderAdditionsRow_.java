/*
 * Finds this row's three child views by id and stores them in the fields that OrderAdditionsRow
 * reads, using AndroidAnnotations' OnViewChangedNotifier. Each constructor registers the view as a
 * listener on its own notifier. onFinishInflate fires that notifier once, which calls
 * onViewChanged to do the lookups. build creates an instance and calls onFinishInflate itself, so
 * a view made in code also gets its fields.
 */
package com.app.preorder.modules.OrderDetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderAdditionsRow_
        extends OrderAdditionsRow
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so later calls, from build or from inflation, do not look
     * the views up again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OrderAdditionsRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OrderAdditionsRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static OrderAdditionsRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        OrderAdditionsRow_ instance = new OrderAdditionsRow_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs after the fields are set, so anything reacting to the finished inflation already
        // sees them.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the listener registers on it alone, then restores the
        // previous one so other views under construction are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong target type fails with ClassCastException where the result is
        // assigned.
        return (T) findViewById(id);
    }

    public static OrderAdditionsRow build(Context context, AttributeSet attrs) {
        OrderAdditionsRow_ instance = new OrderAdditionsRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the children leaves the field null, and bindViews then fails on it.
        tvGroupName = (TextView) hasViews.internalFindViewById(R.id.tvGroupName);
        rlvOptions = (RecyclerView) hasViews.internalFindViewById(R.id.rlvOptions);
        rlvAdditions = (RecyclerView) hasViews.internalFindViewById(R.id.rlvAdditions);
    }

}
