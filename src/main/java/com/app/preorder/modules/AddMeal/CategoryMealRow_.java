/*
 * Finds this row's child views and hooks up the cancel icon once the layout has been inflated.
 * Each constructor registers the row as a listener on its own OnViewChangedNotifier.
 * onFinishInflate fires that notifier once, which calls onViewChanged to look up tvTitle and
 * imgCancel and attach a click handler that calls imgCancel(). The static build methods construct
 * the row and call onFinishInflate themselves, for rows created in code rather than from XML.
 */
package com.app.preorder.modules.AddMeal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryMealRow_ extends CategoryMealRow implements HasViews, OnViewChangedListener {

    /**
     * Ensures the lookups and the listener setup run only on the first onFinishInflate, even if
     * both build and the framework call it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CategoryMealRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CategoryMealRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static CategoryMealRow build(Context context, AttributeSet attrs, int defStyle) {
        CategoryMealRow_ instance = new CategoryMealRow_(context, attrs, defStyle);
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
        // Swaps in this row's notifier just long enough to register the listener, then restores
        // the previous one, so the registration goes to this row's notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks up inside this row. The cast is unchecked, so an id of the wrong view type fails
        // at the caller's cast.
        return (T) findViewById(id);
    }

    public static CategoryMealRow build(Context context, AttributeSet attrs) {
        CategoryMealRow_ instance = new CategoryMealRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tvTitle);
        imgCancel = (ImageView) hasViews.internalFindViewById(R.id.imgCancel);
        // The click handler is attached only when the layout contains imgCancel; without it the
        // row still binds but offers no delete.
        if (imgCancel != null) {
            imgCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CategoryMealRow_.this.imgCancel();
                }
            });
        }
    }
}
