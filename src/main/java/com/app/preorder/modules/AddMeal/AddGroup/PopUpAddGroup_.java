/*
 * Binds the group popup's views and wires its clicks through the AndroidAnnotations view-change
 * notifier. Each constructor registers the instance with its own notifier. The first
 * onFinishInflate then fires that notifier, which calls onViewChanged to look up the title fields,
 * add button, row container, label and two clickable views by id. The add button calls Add, ll_add
 * calls ll_add and view_cancel calls view_cancel. The build factories construct the view and call
 * onFinishInflate themselves, so instances made in code get the same binding as ones inflated from
 * XML.
 */
package com.app.preorder.modules.AddMeal.AddGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.R;
import com.google.android.material.textfield.TextInputEditText;

public final class PopUpAddGroup_
    extends PopUpAddGroup
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Guards the binding so repeated onFinishInflate calls look up views and attach listeners only
     * once.
     */
    private boolean alreadyInflated_ = false;

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public PopUpAddGroup_(Context context) {
        super(context);
        init_();
    }

    public PopUpAddGroup_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PopUpAddGroup_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * The framework calls onFinishInflate only after XML inflation, so a code-built instance
     * triggers it here before being returned.
     */
    public static PopUpAddGroup build(Context context) {
        PopUpAddGroup_ instance = new PopUpAddGroup_(context);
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
     * Makes this instance's notifier current just long enough to register the listener with it,
     * then restores the previous notifier so other views being built keep their own.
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
        // The cast is unchecked: the caller's expected type decides T, so a view of the wrong type
        // fails with ClassCastException at the caller's assignment.
        return ((T) findViewById(id));
    }

    public static PopUpAddGroup build(Context context, AttributeSet attrs) {
        PopUpAddGroup_ instance = new PopUpAddGroup_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PopUpAddGroup build(Context context, AttributeSet attrs, int defStyleAttr) {
        PopUpAddGroup_ instance = new PopUpAddGroup_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        edt_tittle_ar = ((TextInputEditText) hasViews.internalFindViewById(R.id.edt_tittle_ar));
        edt_tittle_en = ((EditText) hasViews.internalFindViewById(R.id.edt_tittle_en));
        btn_add = ((Button) hasViews.internalFindViewById(R.id.btn_add));
        ll_row = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_row));
        tvGroupPopupLabel = ((TextView) hasViews.internalFindViewById(R.id.tvGroupPopupLabel));
        View view_ll_add = hasViews.internalFindViewById(R.id.ll_add);
        View view_cancel = hasViews.internalFindViewById(R.id.view_cancel);
        // An id missing from the layout yields null, so each listener is attached only when its
        // view was found.
        if (btn_add != null) {
            btn_add.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PopUpAddGroup_.this.Add();
                }

            });
        }
        if (view_ll_add != null) {
            view_ll_add.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PopUpAddGroup_.this.ll_add();
                }

            });
        }
        if (view_cancel != null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PopUpAddGroup_.this.view_cancel();
                }

            });
        }
    }

}
