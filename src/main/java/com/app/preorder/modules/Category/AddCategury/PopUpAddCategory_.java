/*
 * Extends PopUpAddCategory to look up its child views and wire the add button. Each constructor
 * registers the instance on its own OnViewChangedNotifier. onFinishInflate then fires that
 * notifier once, which calls onViewChanged to assign the name fields and button that the parent's
 * methods use. The static build methods construct the view and call onFinishInflate directly, so
 * the views are looked up without waiting for XML inflation.
 */
package com.app.preorder.modules.Category.AddCategury;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.preorder.R;
import com.google.android.material.textfield.TextInputEditText;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PopUpAddCategory_
    extends PopUpAddCategory
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the views are looked up and the click listener set only once, even
     * when build has already called it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PopUpAddCategory_(Context context) {
        super(context);
        init_();
    }

    public PopUpAddCategory_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PopUpAddCategory_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static PopUpAddCategory build(Context context) {
        PopUpAddCategory_ instance = new PopUpAddCategory_(context);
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
        // Swaps this instance's notifier in as the current one just long enough to register this
        // listener, then restores the previous notifier so another view being set up is not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static PopUpAddCategory build(Context context, AttributeSet attrs) {
        PopUpAddCategory_ instance = new PopUpAddCategory_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PopUpAddCategory build(Context context, AttributeSet attrs, int defStyleAttr) {
        PopUpAddCategory_ instance = new PopUpAddCategory_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        edt_tittle_ar = ((TextInputEditText) hasViews.internalFindViewById(R.id.edt_tittle_ar));
        edt_tittle_en = ((EditText) hasViews.internalFindViewById(R.id.edt_tittle_en));
        btn_add = ((Button) hasViews.internalFindViewById(R.id.btn_add));
        if (btn_add != null) {
            btn_add.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddCategory();
                }
            });
        }
    }

}
