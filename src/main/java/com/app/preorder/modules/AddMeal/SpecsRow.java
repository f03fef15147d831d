/*
 * Shows one ingredient as a row with Arabic and English titles and lets the user remove it.
 * bindViews stores the TIngredient and its position and sets both titles. imgCancel, which
 * SpecsRow_ attaches to the cancel image, asks for confirmation through SweetAlertDialogHelper. On
 * yes, it passes the stored position and ingredient to the hosting AddMealActivity's
 * removeIngredint.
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
import com.app.preorder.model.TIngredient;

public class SpecsRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {
    TextView tvTitleAr, tvTitleEn;
    TIngredient tIngredient;
    int      pos;
    ImageView imgCancel;
    Context context;

    public SpecsRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public SpecsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object object, int pos) {
        tIngredient = (TIngredient) object;
        this.pos = pos;

        tvTitleAr.setText(tIngredient.getS_name_ar());
        tvTitleEn.setText(tIngredient.getS_name_en());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Uses the pos and tIngredient from the latest bindViews, so it must run after binding. The
     * yes action casts getContext() to AddMealActivity, so the row must be created with that
     * activity as its context or the cast throws.
     */
    void imgCancel() {
        SweetAlertDialogHelper.getInstance().setS_msg(getContext().getString(R.string.delete_component))
                .setRunNoBtn(()-> {})
                .setRunYesBtn(()-> {((AddMealActivity)getContext()).removeIngredint(pos, tIngredient);})
                .show();
    }
}
