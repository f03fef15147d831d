/*
 * Binds OptionsView's English title, Arabic title and price fields by id through the
 * AndroidAnnotations notifier, attaching no listeners. The constructors register the instance, and
 * the first onFinishInflate runs the lookup, so the parent's SetData is only usable after that
 * point. The build factories call onFinishInflate themselves for rows created in code.
 */
package com.app.preorder.modules.AddMeal.AddOptions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.app.preorder.R;

public final class OptionsView_
    extends OptionsView
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Ensures the field lookup runs on the first onFinishInflate only.
     */
    private boolean alreadyInflated_ = false;

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public OptionsView_(Context context) {
        super(context);
        init_();
    }

    public OptionsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OptionsView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate directly, since no inflater will do so for a row constructed in code.
     */
    public static OptionsView build(Context context) {
        OptionsView_ instance = new OptionsView_(context);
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

    /**
     * Registers this instance as listener of its own notifier by making that notifier current
     * briefly, then restoring the one that was current before.
     */
    private void init_() {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked; a wrong view type fails at the caller's cast.
        return ((T) findViewById(id));
    }

    public static OptionsView build(Context context, AttributeSet attrs) {
        OptionsView_ instance = new OptionsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static OptionsView build(Context context, AttributeSet attrs, int defStyleAttr) {
        OptionsView_ instance = new OptionsView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each field receives null when its id is absent from the row's layout; InitData needs all
        // three to be present.
        edt_tittle_en = ((EditText) hasViews.internalFindViewById(R.id.edt_tittle_en));
        edt_tittle_ar = ((EditText) hasViews.internalFindViewById(R.id.edt_tittle_ar));
        edtPrice = ((EditText) hasViews.internalFindViewById(R.id.edtPrice));
    }

}
