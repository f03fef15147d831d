/*
 * Shows meal categories as wrapping chips inside a dialog and returns control to AddMealActivity
 * when the user confirms. AfterView keeps the AlertDialog and, when the context is an
 * AddMealActivity, keeps the activity too. setAllData fills rlv_category through an NAdapter that
 * uses the row_choose_category layout. btn_add dismisses the dialog and asks the activity to
 * refresh its category list.
 */
package com.app.preorder.modules.AddMeal.ChooseCategory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.R;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.model.TMealCategory;
import com.app.preorder.modules.AddMeal.AddMealActivity;
import com.app.preorder.modules.base.BasePopUp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class PopUpChooseCategory extends BasePopUp {

    public AlertDialog dialog;
    RecyclerView rlv_category;
    Button btn_add;
    Context context;
    AddMealActivity activity;

    public PopUpChooseCategory(Context context) {
        super(context);
        this.context = context;
    }

    public PopUpChooseCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PopUpChooseCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void AfterView(AlertDialog alert) {
        this.dialog = alert;
        // activity stays null for any other context.
        if (getContext() instanceof AddMealActivity) {
            activity = (AddMealActivity) getContext();
        }

    }

    public void setAllData(List<TMealCategory> tMealCategories) {

        initRecycleCategory(tMealCategories);
    }

    public void initRecycleCategory(List<TMealCategory> tMealCategories) {
        // A new adapter is built on every call, so calling setAllData again replaces the list
        // instead of appending to it.
        NAdapter adapter = new NAdapter<>(R.layout.row_choose_category);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // ROW direction lays chips out side by side and wraps them onto new lines when the width
        // runs out.
        rlv_category.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW));
        rlv_category.setAdapter(adapter);
        adapter.setNewInstance(tMealCategories);
    }

    /**
     * Needs AfterView to have run first, because both dialog and activity are set there.
     */
    public void btn_add() {
        dialog.dismiss();
        activity.updateRecycleCategory();
    }
}
