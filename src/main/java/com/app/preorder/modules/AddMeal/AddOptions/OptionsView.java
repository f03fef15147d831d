/*
 * A row view holding one option's English title, Arabic title and price fields, optionally backed
 * by a TOptions. SetData fills the fields from the option. The owning popup reads the fields back
 * through the getters and uses gettOptions to tell loaded rows from new ones.
 */
package com.app.preorder.modules.AddMeal.AddOptions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.app.preorder.Utils.Utils;
import com.app.preorder.model.TOptions;

public class OptionsView extends LinearLayout {
    EditText edt_tittle_en;
    EditText edt_tittle_ar;
    EditText edtPrice;
    ItemOptionsListener itemListener;
    /**
     * Stays null for a row added blank, which PopUpAddOptions turns into id -1.
     */
    TOptions tOptions;

    public OptionsView(Context context) {
        super(context);
    }

    public OptionsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void SetData(TOptions tOptions) {
        // A null option leaves the row blank and tOptions unchanged.
        if (tOptions == null) {
            return;
        }
        this.tOptions = tOptions;
        InitData();
    }

    public void SetCallBack(ItemOptionsListener itemListener) {
        this.itemListener = itemListener;
    }


    /**
     * The three edit fields must already be bound, which OptionsView_ does in onViewChanged,
     * before setText is called on them.
     */
    private void InitData() {
        if (tOptions == null) {
            return;
        }
        edt_tittle_en.setText(tOptions.getS_name_en());
        edt_tittle_ar.setText(tOptions.getS_name_ar());
        edtPrice.setText(Utils.doublefmt2(tOptions.getD_price()));

    }


    public EditText getEdt_tittle_en() {
        return edt_tittle_en;
    }

    public void setEdt_tittle_en(EditText edt_tittle_en) {
        this.edt_tittle_en = edt_tittle_en;
    }

    public EditText getEdt_tittle_ar() {
        return edt_tittle_ar;
    }

    public void setEdt_tittle_ar(EditText edt_tittle_ar) {
        this.edt_tittle_ar = edt_tittle_ar;
    }

    public EditText getEdtPrice() {
        return edtPrice;
    }

    public void setEdtPrice(EditText edtPrice) {
        this.edtPrice = edtPrice;
    }

    public TOptions gettOptions() {
        return tOptions;
    }

    public void settOptions(TOptions tOptions) {
        this.tOptions = tOptions;
    }
}
