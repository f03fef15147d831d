/*
 * Subclass of PackagingRow that finds the row's child views and attaches click handlers once
 * inflation finishes. Each constructor registers the row on its own notifier, and onFinishInflate
 * fires it once. onViewChanged then fills the view fields and forwards clicks on ll_send_notif and
 * tvAccept to the methods of the same names. The build factories call onFinishInflate themselves
 * for rows created in code.
 */
package com.app.preorder.modules.Home.Order.Packaging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PackagingRow_ extends PackagingRow implements HasViews, OnViewChangedListener {

    /**
     * Makes sure a second onFinishInflate call does not look up the views or attach the listeners
     * again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PackagingRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public PackagingRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A row built in code has no XML inflation, so onFinishInflate is called here to bind it.
     * Lookups return null unless the children already exist, which the null checks in
     * onViewChanged allow for.
     */
    public static PackagingRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        PackagingRow_ instance = new PackagingRow_(context, attrs, defStyleAttr);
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
        // The notifier is swapped in only for the registration, so this row listens on its own
        // notifier, and the previous notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Searches this row's own view hierarchy.
        return (T) findViewById(id);
    }

    public static PackagingRow build(Context context, AttributeSet attrs) {
        PackagingRow_ instance = new PackagingRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvNumber = hasViews.internalFindViewById(R.id.tvNumber);
        tvPrice = hasViews.internalFindViewById(R.id.tvPrice);
        tvWaitingCount = hasViews.internalFindViewById(R.id.tvWaitingCount);
        tvDate = hasViews.internalFindViewById(R.id.tvDate);
        tvStatus = hasViews.internalFindViewById(R.id.tvStatus);
        ll_send_notif = hasViews.internalFindViewById(R.id.ll_send_notif);
        llActions = hasViews.internalFindViewById(R.id.llActions);
        tvAccept = hasViews.internalFindViewById(R.id.tvAccept);
        // Click handlers are attached only to views that were found. They call the parent's
        // methods, which act on the order bound last.
        if (ll_send_notif != null) {
            ll_send_notif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ll_send_notif();
                }
            });
        }
        if (tvAccept != null) {
            tvAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvAccept();
                }
            });
        }
    }
}
