/*
 * Subclass of WaitingRow that finds the row's child views and wires the accept and cancel taps.
 * Each constructor registers the row with the row's own notifier. The first onFinishInflate fires
 * that notifier, and onViewChanged then assigns the four TextViews and both click listeners. The
 * static build methods construct a row and call onFinishInflate themselves, for rows created in
 * code instead of inflated.
 */
package com.app.preorder.modules.Home.Order.Waiting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WaitingRow_
    extends WaitingRow
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the view lookup and click wiring run only once, even when onFinishInflate is called
     * more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WaitingRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public WaitingRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate directly so that a row built in code gets the same view wiring as an
     * inflated one.
     */
    public static WaitingRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        WaitingRow_ instance = new WaitingRow_(context, attrs, defStyleAttr);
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
        // Registers only on this row's notifier and then restores the previous one, so
        // registrations made elsewhere are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this row's own view tree.
        return ((T) findViewById(id));
    }

    public static WaitingRow build(Context context, AttributeSet attrs) {
        WaitingRow_ instance = new WaitingRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvNumber = ((TextView) hasViews.internalFindViewById(R.id.tvNumber));
        tvPrice = ((TextView) hasViews.internalFindViewById(R.id.tvPrice));
        tvWaitingCount = ((TextView) hasViews.internalFindViewById(R.id.tvWaitingCount));
        tvDate = ((TextView) hasViews.internalFindViewById(R.id.tvDate));
        View view_tvAccept = hasViews.internalFindViewById(R.id.tvAccept);
        View view_imgCancel = hasViews.internalFindViewById(R.id.imgCancel);
        // The accept and cancel views are optional; when one is missing, no listener is set for it
        // and the other still works.
        if (view_tvAccept!= null) {
            view_tvAccept.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Delegates to tvAccept, which checks for a fragment first.
                    WaitingRow_.this.tvAccept();
                }

            });
        }
        if (view_imgCancel!= null) {
            view_imgCancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Delegates to imgCancel, which shows the confirmation dialog before anything
                    // is sent.
                    WaitingRow_.this.imgCancel();
                }

            });
        }
    }

}
