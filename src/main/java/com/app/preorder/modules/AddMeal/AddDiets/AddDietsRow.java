/*
 * Shows one diet's localized name in a clickable row, with a checkbox that mirrors whether the
 * hosting AddMealActivity holds that diet. The activity is the single source of truth: bindViews
 * reads it on every bind, and onClick toggles the activity's set and the checkbox together.
 * tvAdditional and cbx_added are assigned by a subclass before either method runs.
 */
package com.app.preorder.modules.AddMeal.AddDiets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.model.TDiet;
import com.app.preorder.modules.AddMeal.AddMealActivity;

public class AddDietsRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {
    AddMealActivity addMealActivity;
    TDiet tDiet;
    TextView tvAdditional;
    CheckBox cbx_added;

    public AddDietsRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        Init();
    }

    Context context;

    public AddDietsRow(Context context, AttributeSet atts, int defaultStyle) {
        super(context, atts, defaultStyle);
        this.context = context;
        Init();
    }

    private void Init() {
        // The context is cast directly, so this row only works when inflated from an
        // AddMealActivity; any other context throws ClassCastException here.
        addMealActivity = (AddMealActivity) getContext();
        this.setOnClickListener(this);
    }

    @Override
    public void bindViews(Object info, int position) {
        this.tDiet = (TDiet) info;
        tvAdditional.setText(this.tDiet.getNameWithLang());
        // The state is read from the activity rather than kept in the row, so a recycled row shows
        // the correct state for its new diet.
        cbx_added.setChecked(addMealActivity.isDietFounded(tDiet));

    }

    @Override
    public void onClick(View view) {
        if (addMealActivity.isDietFounded(tDiet)) {
            addMealActivity.removeDiet(tDiet);
            cbx_added.setChecked(false);

        } else {
            cbx_added.setChecked(true);

            addMealActivity.addDiet(tDiet);
        }
    }
}
