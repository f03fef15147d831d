/*
 * Assigns the group name view, the nested options list and the edit and delete icons after
 * inflation. Edit taps go to imgEdit() and delete taps go to imgDelete(). Each constructor
 * registers the row on its own notifier, and the first onFinishInflate fires it, which runs
 * onViewChanged. The build methods call onFinishInflate directly for rows created in code.
 */
package com.app.preorder.modules.AddMeal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupOptionsRow_ extends GroupOptionsRow implements HasViews, OnViewChangedListener {

    /**
     * Stops onViewChanged from running a second time if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public GroupOptionsRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public GroupOptionsRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static GroupOptionsRow build(Context context, AttributeSet attrs, int defStyle) {
        GroupOptionsRow_ instance = new GroupOptionsRow_(context, attrs, defStyle);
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
        // Temporarily makes this row's notifier current so the listener is registered there, then
        // restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks up within this row; the unchecked cast moves any type mismatch to the caller's
        // cast.
        return (T) findViewById(id);
    }

    public static GroupOptionsRow build(Context context, AttributeSet attrs) {
        GroupOptionsRow_ instance = new GroupOptionsRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvGroupName = (TextView) hasViews.internalFindViewById(R.id.tvGroupName);
        rlvAdditions = (RecyclerView) hasViews.internalFindViewById(R.id.rlvAdditions);
        View view_imgEdit = hasViews.internalFindViewById(R.id.imgEdit);
        View view_imgDelete = hasViews.internalFindViewById(R.id.imgDelete);
        // The icons are looked up only as plain Views, because they are used just as click
        // targets. A missing icon gets no handler.
        if (view_imgEdit != null) {
            view_imgEdit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupOptionsRow_.this.imgEdit();
                }
            });
        }
        // Delete is wired separately, so a layout that has only one of the two icons still works
        // for that one.
        if (view_imgDelete != null) {
            view_imgDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupOptionsRow_.this.imgDelete();
                }
            });
        }
    }
}
