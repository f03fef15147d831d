/*
 * Dialog content that lists the given diets in a wrapping grid and, on confirm, closes the dialog
 * and asks AddMealActivity to refresh its diet list. AfterView must run before btn_add, because it
 * stores the dialog and the activity that btn_add uses. rlv_diets and btn_add are assigned by a
 * subclass before setAllData is called. The popup keeps no selection state of its own.
 */
package com.app.preorder.modules.AddMeal.AddDiets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.R;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.model.TDiet;
import com.app.preorder.modules.AddMeal.AddMealActivity;
import com.app.preorder.modules.base.BasePopUp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class PopUpAddDiets extends BasePopUp {
    RecyclerView rlv_diets;

    Button btn_add;

    public AlertDialog dialog;
    AddMealActivity activity;
    Context context;

    public PopUpAddDiets(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public PopUpAddDiets(Context context) {
        super(context);
        this.context = context;
    }

    public PopUpAddDiets(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void AfterView(AlertDialog dialog) {
        this.dialog = dialog;
        // Only an AddMealActivity host is kept; with any other context, activity stays null.
        if (getContext() instanceof AddMealActivity)
            activity = (AddMealActivity) getContext();
    }

    public void setAllData(List<TDiet> list) {
        initRecycleDiets(list);
    }

    public void initRecycleDiets(List<TDiet> list) {
        // A new adapter is built on every call, so calling setAllData again replaces the previous
        // adapter instead of appending to it.
        NAdapter<TDiet> nAdapter = new NAdapter<>(R.layout.row_add_diets);
        nAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // The ROW direction lays items left to right and wraps them onto new lines when the width
        // runs out.
        rlv_diets.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW));
        rlv_diets.setAdapter(nAdapter);

        nAdapter.setNewInstance(list);
    }

    public void btn_add() {
        dialog.dismiss();
        // The dialog is dismissed first, then the activity rebuilds its diet list from its own
        // state.
        activity.updateRecycleDiets();
    }
}
