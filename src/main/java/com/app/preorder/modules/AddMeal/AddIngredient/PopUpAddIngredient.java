/*
 * A popup that creates or edits an ingredient's Arabic and English titles inside AddMealActivity.
 * AfterView stores the dialog and the host activity. Add validates both titles, then either hands
 * a new TIngredient to the activity or updates tIngredientEdit in place, and finally refreshes the
 * activity and closes the dialog.
 */
package com.app.preorder.modules.AddMeal.AddIngredient;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.model.TIngredient;
import com.app.preorder.model.TMealCategory;
import com.app.preorder.modules.AddMeal.AddMealActivity;
import com.app.preorder.modules.base.BasePopUp;
import com.google.android.material.textfield.TextInputEditText;

public class PopUpAddIngredient extends BasePopUp {

    Context context;
    public PopUpAddIngredient(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    public PopUpAddIngredient(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public PopUpAddIngredient(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }
    public AlertDialog dialog;

    AddMealActivity activity;
    TextInputEditText edt_tittle_ar;
    EditText edt_tittle_en;
    Button btn_add;
    /**
     * tIngredientEdit must be set before AfterView for the titles to be prefilled; when it is
     * null, Add creates a new ingredient into tIngredient.
     */
    TIngredient tIngredientEdit , tIngredient;
    TMealCategory tempCategory;

    /**
     * Keeps the dialog. Only when hosted by AddMealActivity does it prefill the titles from
     * tIngredientEdit and relabel the button.
     */
    @Override
    public void AfterView(AlertDialog dialog) {
        this.dialog = dialog;
        if(getContext()instanceof AddMealActivity){
            activity= (AddMealActivity) getContext();
            if(tIngredientEdit!=null){
                edt_tittle_en.setText(tIngredientEdit.getS_name_en());
                edt_tittle_ar.setText(tIngredientEdit.getS_name_ar());
                btn_add.setText(getResources().getString(R.string.update_cat));
            }
        }
    }





    public void Add() {

// activity is set only by AfterView under AddMealActivity, so without that host the button does
// nothing.
if (activity == null) {
    return;
}


        // The Arabic title is checked first, so when both are invalid focus lands on the Arabic
        // field and nothing is saved.
        if (!Utils.isValidField(getContext(), edt_tittle_ar, null, Utils.Type.GENERAL)) {
            edt_tittle_ar.requestFocus();
            return;
        }

        if (!Utils.isValidField(getContext(), edt_tittle_en, null, Utils.Type.GENERAL)) {
            edt_tittle_en.requestFocus();
            return;
        }
        if (tIngredientEdit == null) {
            // A new ingredient gets id -1L, the same value PopUpAddOptions treats as not yet
            // saved; this constructor takes the English title before the Arabic.
            tIngredient = new TIngredient(-1L, edt_tittle_en.getText().toString(), edt_tittle_ar.getText().toString());
            activity.addIngredient(tIngredient);
        } else {
            tIngredientEdit.setS_name_ar(edt_tittle_ar.getText().toString());
            tIngredientEdit.setS_name_en(edt_tittle_en.getText().toString());

        }
        // Runs in both branches, since an edited ingredient is changed in place and never passed
        // back to the activity.
        activity.refreshData();
        dialog.dismiss();
    }


}
