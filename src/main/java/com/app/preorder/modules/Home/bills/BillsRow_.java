/*
 * BillsRow subclass that looks up its four text views by id once the view has finished inflating.
 * Each constructor registers the row as a listener on its own notifier, and onFinishInflate fires
 * that notifier a single time to run onViewChanged. The static build methods call onFinishInflate
 * directly for rows created in code.
 */
package com.app.preorder.modules.Home.bills;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BillsRow_
    extends BillsRow
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the lookup so that a second onFinishInflate does not fire the notifier again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BillsRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BillsRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static BillsRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        BillsRow_ view = new BillsRow_(context, attrs, defStyleAttr);
        view.onFinishInflate();
        return view;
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
        // The current notifier is swapped only for the registration call, so the listener lands on
        // this row's notifier and the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Searches this row's own children.
        return ((T) findViewById(id));
    }

    public static BillsRow build(Context context, AttributeSet attrs) {
        BillsRow_ view = new BillsRow_(context, attrs);
        // A row built in code gets no inflation callback from Android, so build triggers it here
        // to bind the views.
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvBillNumber = ((TextView) hasViews.internalFindViewById(R.id.tvBillNumber));
        tvDate = ((TextView) hasViews.internalFindViewById(R.id.tvDate));
        tvPrice = ((TextView) hasViews.internalFindViewById(R.id.tvPrice));
        tvOrderNumber = ((TextView) hasViews.internalFindViewById(R.id.tvOrderNumber));
    }

}
