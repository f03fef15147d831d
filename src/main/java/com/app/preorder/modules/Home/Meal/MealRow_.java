/*
 * Subclass of MealRow that finds the row's child views and wires its delete and edit buttons. Both
 * constructors register the row with its own notifier. onFinishInflate fires that notifier once,
 * and onViewChanged then fills every field that bindViews reads. The static build methods create a
 * row in code and call onFinishInflate themselves, so the fields are filled even without layout
 * inflation.
 */
package com.app.preorder.modules.Home.Meal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.preorder.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zcw.togglebutton.ToggleButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MealRow_ extends MealRow implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Makes the view lookup run only on the first onFinishInflate call.
     */
    private boolean alreadyInflated_ = false;

    public MealRow_(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public MealRow_(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MealRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        MealRow_ instance_ = new MealRow_(context, attrs, defStyleAttr);
        // Called by hand because the framework calls onFinishInflate only for inflated views;
        // without this call the fields would stay null.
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

    private void init_() {
        // Registration goes to the current notifier, so this row's notifier is made current just
        // for that call and the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this row's own children.
        return findViewById(id);
    }

    public static MealRow build(Context context, AttributeSet attrs) {
        MealRow_ instance_ = new MealRow_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the id names a view of that type, and a missing id leaves the field
        // null.
        tvName = (TextView) hasViews.internalFindViewById(R.id.tvName);
        tvCalories = (TextView) hasViews.internalFindViewById(R.id.tvCalories);
        tvCategory = (TextView) hasViews.internalFindViewById(R.id.tvCategory);
        tv_pending = (TextView) hasViews.internalFindViewById(R.id.tv_pending);
        ll_status = (LinearLayout) hasViews.internalFindViewById(R.id.ll_status);
        tvDesc = (TextView) hasViews.internalFindViewById(R.id.tvDesc);
        tv_status = (TextView) hasViews.internalFindViewById(R.id.tv_status);
        tvPrice = (TextView) hasViews.internalFindViewById(R.id.tvPrice);
        imgMeal = (SimpleDraweeView) hasViews.internalFindViewById(R.id.imgMeal);
        toggleMeal = (ToggleButton) hasViews.internalFindViewById(R.id.toggleMeal);
        // Delete and edit only get click listeners; no field keeps a reference to them.
        View view_imgDelete = hasViews.internalFindViewById(R.id.imgDelete);
        View view_imgEdit = hasViews.internalFindViewById(R.id.imgEdit);

        // If the layout lacks a button, that action is simply left unwired.
        if (view_imgDelete != null) {
            view_imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgDelete();
                }
            });
        }
        if (view_imgEdit != null) {
            view_imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgEdit();
                }
            });
        }
    }
}
