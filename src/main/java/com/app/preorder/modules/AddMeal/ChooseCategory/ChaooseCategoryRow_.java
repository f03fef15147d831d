/*
 * Looks up the row's tvName and cv_item so ChaooseCategoryRow can colour them. The constructors
 * register the instance with its own OnViewChangedNotifier by swapping and restoring the static
 * current notifier. onFinishInflate fires that notifier once, and onViewChanged assigns both
 * fields by id. The build factories call onFinishInflate themselves, so the fields are ready when
 * build returns.
 */
package com.app.preorder.modules.AddMeal.ChooseCategory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChaooseCategoryRow_ extends ChaooseCategoryRow
        implements HasViews, OnViewChangedListener {

    /**
     * Makes lookup run only once when onFinishInflate is called repeatedly; later calls just reach
     * super.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ChaooseCategoryRow_(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ChaooseCategoryRow_(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ChaooseCategoryRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        ChaooseCategoryRow_ instance = new ChaooseCategoryRow_(context, attrs, defStyleAttr);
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
        // Registration goes to the current static notifier, so this instance's notifier is swapped
        // in for the call and the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the type the assignment expects; a mismatch throws ClassCastException
        // there.
        return (T) findViewById(id);
    }

    public static ChaooseCategoryRow build(Context context, AttributeSet attrs) {
        ChaooseCategoryRow_ instance = new ChaooseCategoryRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No null checks here: if the row layout lacks either id, the field stays null and
        // bindViews fails on first use.
        tvName = hasViews.internalFindViewById(R.id.tvName);
        cv_item = hasViews.internalFindViewById(R.id.cv_item);
    }

}
