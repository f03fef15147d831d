/*
 * Subclass of InDelivaryRow that looks up its six text views once its children exist. Each
 * constructor registers the row with its own OnViewChangedNotifier. The first onFinishInflate
 * fires that notifier, whose onViewChanged finds the views by id inside the row. The static build
 * methods create a row in code and call onFinishInflate directly, because no inflater will call it
 * for them.
 */
package com.app.preorder.modules.Home.Order.InDelivary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InDelivaryRow_
        extends InDelivaryRow
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Makes sure the views are bound only on the first onFinishInflate; later calls skip binding.
     */
    private boolean alreadyInflated_ = false;

    public InDelivaryRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static InDelivaryRow build(Context context, AttributeSet attrs, int defStyle) {
        final InDelivaryRow_ instance = new InDelivaryRow_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public InDelivaryRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The fields are bound before super.onFinishInflate runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This row's notifier is swapped in only around the registration. That ties the listener
        // to this row and leaves the previously current notifier in place afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this row's own view tree, so the ids must belong to the row's inflated
        // children.
        return findViewById(id);
    }

    public static InDelivaryRow build(Context context, AttributeSet attrs) {
        final InDelivaryRow_ instance = new InDelivaryRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is not in the row.
        tvNumber = ((TextView) hasViews.internalFindViewById(R.id.tvNumber));
        tvPrice = ((TextView) hasViews.internalFindViewById(R.id.tvPrice));
        tvWaitingCount = ((TextView) hasViews.internalFindViewById(R.id.tvWaitingCount));
        tvDate = ((TextView) hasViews.internalFindViewById(R.id.tvDate));
        tvStatus = ((TextView) hasViews.internalFindViewById(R.id.tvStatus));
        tvDelivaryStatus = ((TextView) hasViews.internalFindViewById(R.id.tvDelivaryStatus));
    }

}
