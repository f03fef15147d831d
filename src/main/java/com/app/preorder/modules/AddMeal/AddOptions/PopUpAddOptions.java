/*
 * A popup that creates or edits a group of options for AddMealActivity: two group titles plus any
 * number of OptionsView rows, each shown in ll_row and tracked in optionsViewArrayList. AfterView
 * stores the dialog and the host activity. setData then loads an existing group and builds one row
 * per option, while ll_add appends blank rows. Add validates every field, rebuilds the option list
 * from the rows, and either hands a new group to the activity or updates the loaded one, then
 * refreshes and closes. Deleting a row asks for confirmation and reports only already-saved
 * options to the activity.
 */
package com.app.preorder.modules.AddMeal.AddOptions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.model.TAdditions;
import com.app.preorder.model.TGroupOptions;
import com.app.preorder.model.TOptions;
import com.app.preorder.modules.AddMeal.AddMealActivity;
import com.app.preorder.modules.base.BasePopUp;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public class PopUpAddOptions extends BasePopUp {

    Context context;

    public PopUpAddOptions(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public PopUpAddOptions(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PopUpAddOptions(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public AlertDialog dialog;

    AddMealActivity activity;
    TextInputEditText edt_tittle_ar;
    EditText edt_tittle_en;
    Button btn_add;
    LinearLayout ll_row;
    /**
     * Null while creating a new group; setData sets it when editing, and that decides which branch
     * Add takes.
     */
    TGroupOptions tGroupOptions;
    TextView tvGroupPopupLabel;
    /**
     * Holds the rows in display order. Indices into this list are what removeOptions takes.
     */
    List<OptionsView> optionsViewArrayList = new ArrayList<>();

    @Override
    public void AfterView(AlertDialog dialog) {

        this.dialog = dialog;
        if (getContext() instanceof AddMealActivity) {
            activity = (AddMealActivity) getContext();
        }
    }

    /**
     * Call after AfterView. Without the activity, initOptionsView returns null and null rows
     * enter the list.
     */
    public void setData(TGroupOptions tGroupOptions) {
        this.tGroupOptions = tGroupOptions;
        handleViews();
    }

    private void handleViews() {
        if (tGroupOptions == null)
            return;
        // Edit mode: the titles, header and button label change, and the row list is emptied
        // before one row is built per option, in the group's order.
        edt_tittle_ar.setText(tGroupOptions.getS_name_ar());
        edt_tittle_en.setText(tGroupOptions.getS_name_en());
        tvGroupPopupLabel.setText(R.string.edit_options_comp);
        btn_add.setText(R.string.edit);
        optionsViewArrayList.clear();
        for (TOptions tOptions : tGroupOptions.gettOptionsList()) {
            optionsViewArrayList.add(initOptionsView(tOptions));
        }

    }


    public void Add() {

        if (activity == null) {
            return;
        }



        // Checks run group Arabic, group English, then each row's Arabic, English and numeric
        // price; the first failure takes focus and aborts with nothing saved.
        if (!Utils.isValidField(getContext(), edt_tittle_ar, null, Utils.Type.GENERAL)) {
            edt_tittle_ar.requestFocus();
            return;
        }

        if (!Utils.isValidField(getContext(), edt_tittle_en, null, Utils.Type.GENERAL)) {
            edt_tittle_en.requestFocus();
            return;
        }
        for (int i = 0; i < optionsViewArrayList.size(); i++) {
            if (!Utils.isValidField(getContext(), optionsViewArrayList.get(i).getEdt_tittle_ar(), null, Utils.Type.GENERAL)) {
                optionsViewArrayList.get(i).getEdt_tittle_ar().requestFocus();
                return;
            }
            if (!Utils.isValidField(getContext(), optionsViewArrayList.get(i).getEdt_tittle_en(), null, Utils.Type.GENERAL)) {
                optionsViewArrayList.get(i).getEdt_tittle_en().requestFocus();
                return;
            }
            if (!Utils.isValidField(getContext(), optionsViewArrayList.get(i).getEdtPrice(), null, Utils.Type.number)) {
                optionsViewArrayList.get(i).getEdtPrice().requestFocus();
                return;
            }
        }

        List<TOptions> tOptionsList = new ArrayList<>();
        for (OptionsView view : optionsViewArrayList) {
            TOptions tOptions = new TOptions();
            // A row loaded from an option keeps its id and a blank row gets -1. Example: editing a
            // group with option 7 and adding one row yields ids [7, -1].
            tOptions.setPkIId(view.gettOptions() != null ? view.gettOptions().getPkIId() : -1);
            tOptions.setS_name_ar(view.getEdt_tittle_ar().getText().toString());
            tOptions.setS_name_en(view.getEdt_tittle_en().getText().toString());
            // Parses the price field that passed the number check above.
            tOptions.setD_price(Double.parseDouble(view.getEdtPrice().getText().toString()));
            tOptionsList.add(tOptions);
        }

        //adding option compound to add meal
        if (tGroupOptions == null) {
            tGroupOptions = new TGroupOptions(-1, edt_tittle_en.getText().toString(), edt_tittle_ar.getText().toString(), tOptionsList);
            activity.addOptions(tGroupOptions);
        } else {
            tGroupOptions.setS_name_ar(edt_tittle_ar.getText().toString());
            tGroupOptions.setS_name_en(edt_tittle_en.getText().toString());
            // The loaded group receives fresh TOptions objects, so the original option objects are
            // left as they were.
            tGroupOptions.settOptionsList(tOptionsList);
        }

        activity.refreshGroupOptionsData();
        dialog.dismiss();
    }

    /**
     * initOptionsView adds the row to ll_row; this adds the returned row to the list.
     */
    void ll_add() {
        optionsViewArrayList.add(initOptionsView(null));
    }


    public void removeOptions(int i) {

        // Only a row backed by an option whose id is not -1 is reported to the activity; blank or
        // new rows are simply dropped. The view leaves ll_row before the list entry is removed,
        // because both steps look the row up at index i.
        if (optionsViewArrayList.get(i) != null)
            if (optionsViewArrayList.get(i).gettOptions() != null && optionsViewArrayList.get(i).gettOptions().getPkIId() != -1) {
                activity.removeOptions(optionsViewArrayList.get(i).gettOptions());
            }
        deleteViews(optionsViewArrayList.get(i));
        optionsViewArrayList.remove(i);
    }


    public OptionsView initOptionsView(TOptions tOptions) {
        if (activity == null)
            return null;
        // Inflating with a null root attaches nothing; the row is added to ll_row further down.
        OptionsView optionsView = (OptionsView) activity.getLayoutInflater().inflate(R.layout.view_options, null);
        optionsView.SetData(tOptions);
        optionsView.SetCallBack(new ItemOptionsListener() {

            @Override
            public void onItemChanged(TAdditions _tAdditions) {
                // This callback only removes the view from ll_row and leaves the list entry in
                // place.
                deleteViews(optionsView);
            }

        });
        // Every row, loaded (setData) or added (ll_add), gets its delete handler here.
        optionsView.findViewById(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SweetAlertDialogHelper.getInstance().setS_msg(getContext().getString(R.string.delete_item)).setDialogType(SweetAlertDialog.WARNING_TYPE).setRunYesBtn(() -> {
                    // look up the current position, earlier removals shift the list
                    int index = optionsViewArrayList.indexOf(optionsView);
                    if (index != -1) {
                        removeOptions(index);
                    }
                }).setRunNoBtn(() -> {
                }).show();
            }

        });
        // Appending keeps ll_row's child order the same as the order in which rows enter
        // optionsViewArrayList.
        ll_row.addView(optionsView);
        return optionsView;
    }


    /**
     * Closes without saving; row edits are discarded because only Add writes back to the group.
     */
    void view_cancel() {
        dialog.dismiss();
    }


    void deleteViews(View view) {
        // Removes the row at its current position among ll_row's children.
        ll_row.removeViewAt(ll_row.indexOfChild(view));
    }
}
