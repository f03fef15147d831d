/*
 * Finds OrderRow's child views once the row has finished inflating and stores them in its fields.
 * The constructors register the row with its own notifier, onFinishInflate fires that notifier a
 * single time, and onViewChanged then does the lookups. The build factories call onFinishInflate
 * themselves for rows created in code.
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

public final class OrderRow_ extends OrderRow implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards the lookup, so repeated onFinishInflate calls, such as one from build and another
     * from the framework, bind the views only once.
     */
    private boolean alreadyInflated_ = false;

    public OrderRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OrderRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static OrderRow build(Context context, AttributeSet attrs, int defStyle) {
        OrderRow_ instance = new OrderRow_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs after the lookup, and it runs on every call.
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this notifier makes the registration below attach to it rather than to the
        // previous one, which is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static OrderRow build(Context context, AttributeSet attrs) {
        OrderRow_ instance = new OrderRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the row's children leaves that field null, and bindViews in OrderRow
        // would then fail when it uses it.
        tvNumber = hasViews.internalFindViewById(R.id.tvNumber);
        tvName = hasViews.internalFindViewById(R.id.tvName);
        tvTotalPrice = hasViews.internalFindViewById(R.id.tvTotalPrice);
        tvIngredient = hasViews.internalFindViewById(R.id.tvIngredient);
        rlvOptions = hasViews.internalFindViewById(R.id.rlvOptions);
        rlvAdditions = hasViews.internalFindViewById(R.id.rlvAdditions);
    }

}
