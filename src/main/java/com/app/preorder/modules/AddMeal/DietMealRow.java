/*
 * Shows one diet in the add-meal screen and lets the user remove it. bindViews casts the item to
 * TDiet, stores it with its position and fills tvTitleAr and tvTitleEn from the diet's Arabic and
 * English names. Cancel asks for confirmation; on yes, the hosting AddMealActivity removes the
 * diet and refreshes its diet list, so the context must be that activity. The views are assigned
 * by DietMealRow_.onViewChanged.
 */
package com.app.preorder.modules.AddMeal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.R;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.model.TDiet;

public class DietMealRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {
    TextView tvTitleAr,tvTitleEn;
    ImageView imgCancel;

    TDiet tDiet;
    int pos;
    Context context;

    public DietMealRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();
    }

    public DietMealRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        setOnClickListener(this);
    }


    @Override
    public void bindViews(Object object, int pos) {
        // The cast throws ClassCastException for any item that is not a TDiet, and both text views
        // must already be assigned.
        this.tDiet = (TDiet) object;
        this.pos = pos;
        tvTitleAr.setText(tDiet.getS_name_ar());
        tvTitleEn.setText(tDiet.getS_name_en());
    }

    /**
     * Yes removes the bound diet object rather than its position, then refreshes the list. No
     * closes the dialog with no effect.
     */
    void imgCancel() {
        SweetAlertDialogHelper.getInstance().setS_msg(getContext().
                getString(R.string.delete_diet)).
                setRunNoBtn(() -> {
                }).setRunYesBtn(() -> {
            ((AddMealActivity) getContext()).removeDiet(tDiet);
            ((AddMealActivity) getContext()).updateRecycleDiets();
        }).show();
    }

    @Override
    public void onClick(View v) {

    }
}
