/*
 * Concrete subclass of AdditionalRow that looks up its child views through the AndroidAnnotations
 * notifier and hooks the expand header to the toggle. The constructors register the instance with
 * a private notifier. The first onFinishInflate fires onViewChanged, which assigns the
 * ExpandableLayout, the nested RecyclerView, the arrow, the title and the header by id. build
 * constructs the row and calls onFinishInflate itself, so the row returned is ready for bindViews.
 */
package com.app.preorder.modules.Details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdditionalRow_ extends AdditionalRow implements HasViews, OnViewChangedListener {

    /**
     * Ensures onViewChanged, and with it the header click wiring, runs only on the first
     * onFinishInflate call.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AdditionalRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AdditionalRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate immediately, because a row created in code has no inflation pass of
     * its own to trigger the lookup.
     */
    public static AdditionalRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        AdditionalRow_ instance_ = new AdditionalRow_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps this instance's notifier in so the listener registration lands on it, then puts the
     * previous notifier back.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static AdditionalRow build(Context context, AttributeSet attrs) {
        AdditionalRow_ instance_ = new AdditionalRow_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        expandable_layout_emp_details = (ExpandableLayout) hasViews.internalFindViewById(R.id.expandable_layout_emp_details);
        rlvAdditions = (RecyclerView) hasViews.internalFindViewById(R.id.rlvAdditions);
        iv_arrow = (ImageView) hasViews.internalFindViewById(R.id.iv_arrow);
        tvAddtional = (TextView) hasViews.internalFindViewById(R.id.tvAddtional);
        ll_expand = (LinearLayout) hasViews.internalFindViewById(R.id.ll_expand);
        // If the layout has no ll_expand view, no click handler is attached and the section can
        // never be toggled.
        if (ll_expand != null) {
            ll_expand.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routes the header tap to the toggle in AdditionalRow, which flips the
                    // expanded state, the arrow and the background.
                    AdditionalRow_.this.ll_expand();
                }
            });
        }
    }
}
