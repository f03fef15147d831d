/*
 * Row view that shows one TIngredient's localized name in tvTitle and records the item's adapter
 * position. The list adapter calls bindViews for each item. tvTitle and imgCancel are assigned
 * only by IngredientRow_, so they must be set before binding.
 */
package com.app.preorder.modules.Details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.model.TIngredient;

public class IngredientRow extends LinearLayout
        implements ViewBinder<Object>, View.OnClickListener {

    TextView tvTitle;

    ImageView imgCancel;

    Context context;
    TIngredient tIngredient;
    /**
     * Position passed with the latest bindViews call; it changes whenever the recycled row is
     * bound to another item.
     */
    int pos;

    public IngredientRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    public IngredientRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    private void Init() {
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object model, int pos) {
        // The cast throws ClassCastException if the model is not a TIngredient.
        tIngredient = (TIngredient) model;
        this.pos = pos;
        tvTitle.setText(tIngredient.getNameWithLang());
    }

    @Override
    public void onClick(View v) {
    }
}
