/*
 * Shows one meal category in a list and lets the user remove it. bindViews casts the item to
 * TMealCategory, stores it with its position and shows its localised name. The cancel action asks
 * for confirmation, and on yes it has the hosting AddMealActivity remove the category and refresh
 * its list, so the row's context must be that activity. tvTitle and imgCancel are assigned in
 * CategoryMealRow_.onViewChanged before any bind.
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
import com.app.preorder.model.TMealCategory;

public class CategoryMealRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {
    TextView tvTitle;
    ImageView imgCancel;

    TMealCategory tMealCategory;
    int pos;
    Context context;

    public CategoryMealRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();
    }

    public CategoryMealRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        setOnClickListener(this);
    }


    @Override
    public void bindViews(Object object, int pos) {
        // The cast throws ClassCastException if the adapter supplies anything other than a
        // TMealCategory.
        this.tMealCategory = (TMealCategory) object;
        this.pos = pos;
        tvTitle.setText(tMealCategory.getNameWithLang());
    }

    /**
     * The No button does nothing. Yes removes the bound category object rather than its position,
     * then asks the activity to redraw its list. Removal comes first so that the redraw no longer
     * shows the category.
     */
    void imgCancel() {
        SweetAlertDialogHelper.getInstance().setS_msg(getContext().
                getString(R.string.delete_category)).
                setRunNoBtn(() -> {
                }).setRunYesBtn(() -> {
            ((AddMealActivity) getContext()).removeCategory(tMealCategory);
            ((AddMealActivity) getContext()).updateRecycleCategory();
        }).show();
    }

    @Override
    public void onClick(View v) {

    }
}
