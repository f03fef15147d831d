/*
 * Dialog content for creating or editing a TGroup, with two name fields and a vertical list of
 * AdditionsView rows, one per addition. AfterView must run first to store the dialog and the host
 * AddMealActivity. setData switches to edit mode and builds a row for each existing addition, and
 * ll_add appends blank rows. Add validates every field, rebuilds the additions from the rows'
 * text, and either hands a new group to the activity or updates the given one in place.
 * initAdditionsView appends each row view to ll_row while its callers add it to
 * additionsViewArrayList, and removeAdditions drops it from both.
 */
package com.app.preorder.modules.AddMeal.AddGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.model.TAdditions;
import com.app.preorder.model.TGroup;
import com.app.preorder.modules.AddMeal.AddMealActivity;
import com.app.preorder.modules.base.BasePopUp;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public class PopUpAddGroup extends BasePopUp {
    LinearLayout ll_row;
    EditText edt_tittle_en;
    TextInputEditText edt_tittle_ar;
    TextView tvGroupPopupLabel;
    Button btn_add;
    List<TAdditions> tAdditionsList = new ArrayList<>();
    /**
     * Rows in insertion order; removeAdditions uses a position in this list to find both the row
     * and its TAdditions.
     */
    List<AdditionsView> additionsViewArrayList = new ArrayList<>();
    public AlertDialog dialog;
    AddMealActivity activity;
    /**
     * Null in create mode; setData sets it for edit mode, and Add branches on it.
     */
    TGroup tGroup;
    Context context;

    public PopUpAddGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

    }

    public PopUpAddGroup(Context context) {
        super(context);
        this.context = context;

    }

    public PopUpAddGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    @Override
    public void AfterView(AlertDialog dialog) {
        this.dialog = dialog;
        if (getContext() instanceof AddMealActivity) {
            activity = (AddMealActivity) getContext();
        }
    }


    public void setData(TGroup tGroup) {
        this.tGroup = tGroup;
        handleViews();
    }

    private void handleViews() {
        if (tGroup == null)
            return;
        // A non-null group switches the title and button text to their edit variants and fills in
        // the current names.
        edt_tittle_ar.setText(tGroup.getS_name_ar());
        edt_tittle_en.setText(tGroup.getS_name_en());
        tvGroupPopupLabel.setText(R.string.edit_group_comp);
        btn_add.setText(R.string.edit);
        additionsViewArrayList.clear();
        // Each existing addition gets a row filled from it, so the row keeps the addition's id for
        // Add and removeAdditions.
        for (TAdditions tAdditions : tGroup.gettAdditionsList()) {
            additionsViewArrayList.add(initAdditionsView(tAdditions));

        }
    }

    public void Add() {

        // With no host activity there is nowhere to report the result, so the popup stays open.
        if (activity == null)
            return;
        // Checks run from top to bottom and stop at the first invalid field, which gets focus. For
        // example, a blank Arabic name in the second row stops there even if that row's price is
        // also empty.
        if (!Utils.isValidField(getContext(), edt_tittle_ar, null, Utils.Type.GENERAL)) {
            edt_tittle_ar.requestFocus();
            return;
        }
        if (!Utils.isValidField(getContext(), edt_tittle_en, null, Utils.Type.GENERAL)) {
            edt_tittle_en.requestFocus();
            return;
        }
        for (int i = 0; i < additionsViewArrayList.size(); i++) {
            if (!Utils.isValidField(getContext(), additionsViewArrayList.get(i).getEdt_tittle_ar(), null, Utils.Type.GENERAL)) {
                additionsViewArrayList.get(i).getEdt_tittle_ar().requestFocus();
                return;
            }
            if (!Utils.isValidField(getContext(), additionsViewArrayList.get(i).getEdt_tittle_en(), null, Utils.Type.GENERAL)) {
                additionsViewArrayList.get(i).getEdt_tittle_en().requestFocus();
                return;
            }
            // The price is checked with Utils.Type.number before Double.parseDouble below reads
            // it.
            if (!Utils.isValidField(getContext(), additionsViewArrayList.get(i).getEdtPrice(), null, Utils.Type.number)) {
                additionsViewArrayList.get(i).getEdtPrice().requestFocus();
                return;
            }
        }
        List<TAdditions> list = new ArrayList<>();

        for (AdditionsView additionsView : additionsViewArrayList) {
            TAdditions tAdditions = new TAdditions();
            // A row filled from an existing addition keeps its id. A row added with ll_add has
            // none and gets -1, the same marker removeAdditions uses to skip the activity's
            // removeAddtions call.
            tAdditions.setPkIId(additionsView.gettAdditions() != null ? additionsView.gettAdditions().getPkIId() : -1);
            tAdditions.setS_name_ar(additionsView.getEdt_tittle_ar().getText().toString());
            tAdditions.setS_name_en(additionsView.getEdt_tittle_en().getText().toString());
            tAdditions.setD_price(Double.parseDouble(additionsView.getEdtPrice().getText().toString()));
            list.add(tAdditions);
        }
        // Create mode builds a group with id -1 and passes it to addGroup. Edit mode updates the
        // TGroup given to setData in place, replacing its whole additions list with the freshly
        // built one.
        if (tGroup == null) {
            tGroup = new TGroup(-1, edt_tittle_en.getText().toString(), edt_tittle_ar.getText().toString(), list);
            activity.addGroup(tGroup);
        } else {
            tGroup.setS_name_ar(edt_tittle_ar.getText().toString());
            tGroup.setS_name_en(edt_tittle_en.getText().toString());
            tGroup.settAdditionsList(list);
        }

        // The activity refreshes its group display before the dialog closes.
        activity.refreshGroupData();
        dialog.dismiss();

    }


    /**
     * Adds an empty row.
     */
    void ll_add() {
        // A null TAdditions yields a row with empty fields and no stored addition, so Add later
        // gives it id -1.
        additionsViewArrayList.add(initAdditionsView(null));
    }


    public void removeAdditions(int position) {
        // Only additions that already have an id other than -1 are reported to the activity; rows
        // that were never saved are simply dropped from the popup.
        if (additionsViewArrayList.get(position) != null && additionsViewArrayList.get(position).gettAdditions() != null && additionsViewArrayList.get(position).gettAdditions().getPkIId() != -1) {
            activity.removeAddtions(additionsViewArrayList.get(position).gettAdditions());

        }
        // The row view is removed from ll_row and from the list at the same position, keeping both
        // in step.
        deleteViews(additionsViewArrayList.get(position));
        additionsViewArrayList.remove(position);
    }

    public AdditionsView initAdditionsView(TAdditions tAdditions) {
        // Returns null when AfterView found no AddMealActivity, because the activity's inflater is
        // needed.
        if (activity == null)
            return null;
        // The layout is inflated with no parent, so its root must be an AdditionsView for this
        // cast to succeed; the row is attached to ll_row below.
        final AdditionsView additionsView = (AdditionsView) activity.getLayoutInflater().inflate(R.layout.view_additions, null);
        additionsView.SetData(tAdditions);
        // This callback removes only the view from ll_row; the entry in additionsViewArrayList
        // stays.
        additionsView.SetCallBack(new ItemListener() {
            @Override
            public void onItemChanged(TAdditions tAdditions) {
                deleteViews(additionsView);
            }
        });
        // Every row, loaded (setData) or added (ll_add), gets its delete handler here.
        additionsView.findViewById(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SweetAlertDialogHelper.getInstance().setS_msg(getContext().getString(R.string.delete_item)).setDialogType(SweetAlertDialog.WARNING_TYPE).setRunYesBtn(() -> {
                    // earlier deletions shift the list, so look up the row's current position
                    int position = additionsViewArrayList.indexOf(additionsView);
                    // -1 means the row is no longer in the list, for example when a second
                    // confirmation arrives for a row already removed.
                    if (position != -1) {
                        removeAdditions(position);
                    }
                }).setRunNoBtn(() -> {
                }).show();
            }
        });
        // Rows are appended, so the order in ll_row follows the order rows were created.
        ll_row.addView(additionsView);
        return additionsView;

    }


    void view_cancel() {
        // Closes without calling Add, so the group's names and additions are not rewritten.
        // Removals that removeAdditions already reported to the activity stay reported.
        dialog.dismiss();
    }


    void deleteViews(View view) {
        // The view's current index is looked up, so positions shifted by earlier removals don't
        // matter.
        ll_row.removeViewAt(ll_row.indexOfChild(view));
    }


}
