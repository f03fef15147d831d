/*
 * Shows one meal option as a list row. bindViews stores the TOptions and its position, then sets
 * the Arabic name, English name and price text. The three text views are assigned by
 * MealOptionsRow_ after layout, so binding relies on that lookup having run first.
 */
package com.app.preorder.modules.AddMeal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.Utils.Utils;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.model.TOptions;

public class MealOptionsRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {
    TextView tvNameAr, tvNameEn, tvPrice;
    TOptions tOptions;
    int      pos;
    Context context;
    public MealOptionsRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public MealOptionsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object object, int pos) {
        // Expects a TOptions; any other type throws ClassCastException.
        tOptions = (TOptions) object;
        this.pos = pos;

        tvNameAr.setText(tOptions.getS_name_ar());
        tvNameEn.setText(tOptions.getS_name_en());

        // The text is "+", the string from Utils.doublefmt2 for the price, a space and the app
        // currency; for example, "7.25" and "USD" give "+7.25 USD".
        tvPrice.setText("+" + Utils.doublefmt2(tOptions.getD_price()) + " " + MainApplication.getS_currency());
    }

    @Override
    public void onClick(View v) {

    }
}
