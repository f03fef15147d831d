/*
 * Subclass that binds the five TextViews of a delivered-order row. Each constructor registers the
 * row on its own notifier. The first onFinishInflate fires that notifier, and onViewChanged then
 * looks up the views among the row's children. The build methods call onFinishInflate themselves
 * for rows created in code rather than inflated.
 */
package com.app.preorder.modules.Home.Order.Delivered;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeliveredRow_
    extends DeliveredRow
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against looking up the views twice if onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DeliveredRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DeliveredRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DeliveredRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        DeliveredRow_ instance = new DeliveredRow_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Views are looked up before the parent's onFinishInflate runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier swap lets registerOnViewChangedListener target this row's notifier, then
        // restores the previous global one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this row and its descendants.
        return findViewById(id);
    }

    public static DeliveredRow build(Context context, AttributeSet attrs) {
        DeliveredRow_ instance = new DeliveredRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the row's children yields null here.
        tvNumber = ((TextView) hasViews.internalFindViewById(R.id.tvNumber));
        tvPrice = ((TextView) hasViews.internalFindViewById(R.id.tvPrice));
        tvWaitingCount = ((TextView) hasViews.internalFindViewById(R.id.tvWaitingCount));
        tvDate = ((TextView) hasViews.internalFindViewById(R.id.tvDate));
        tvStatus = ((TextView) hasViews.internalFindViewById(R.id.tvStatus));
    }

}
