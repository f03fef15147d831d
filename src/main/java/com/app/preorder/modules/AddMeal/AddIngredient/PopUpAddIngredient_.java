/*
 * Binds the ingredient popup's two title fields and add button by id through the
 * AndroidAnnotations notifier, and routes button clicks to Add. Registration happens in the
 * constructors. The lookup runs once, on the first onFinishInflate, which the build factories call
 * themselves for instances created in code.
 */
package com.app.preorder.modules.AddMeal.AddIngredient;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.preorder.R;
import com.google.android.material.textfield.TextInputEditText;

public final class PopUpAddIngredient_
    extends PopUpAddIngredient
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the lookup and listener setup never run twice.
     */
    private boolean alreadyInflated_ = false;

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public PopUpAddIngredient_(Context context) {
        super(context);
        init_();
    }

    public PopUpAddIngredient_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PopUpAddIngredient_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Outside XML inflation nothing calls onFinishInflate, so the factory calls it to bind the
     * views before returning.
     */
    public static PopUpAddIngredient build(Context context) {
        PopUpAddIngredient_ instance = new PopUpAddIngredient_(context);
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
     * The swap makes registerOnViewChangedListener attach to this instance's notifier; restoring
     * the previous notifier keeps nested view construction unaffected.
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
        // T is inferred from the caller, so this cast cannot fail here; a mismatched view type
        // surfaces at the caller's cast.
        return ((T) findViewById(id));
    }

    public static PopUpAddIngredient build(Context context, AttributeSet attrs) {
        PopUpAddIngredient_ instance = new PopUpAddIngredient_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PopUpAddIngredient build(Context context, AttributeSet attrs, int defStyleAttr) {
        PopUpAddIngredient_ instance = new PopUpAddIngredient_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        edt_tittle_ar = ((TextInputEditText) hasViews.internalFindViewById(R.id.edt_tittle_ar));
        edt_tittle_en = ((EditText) hasViews.internalFindViewById(R.id.edt_tittle_en));
        btn_add = ((Button) hasViews.internalFindViewById(R.id.btn_add));
        // A layout without btn_add leaves it null, and the click wiring is skipped.
        if (btn_add!= null) {
            btn_add.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PopUpAddIngredient_.this.Add();
                }

            });
        }
    }

}
