/*
 * A row of three edit fields for one TAdditions: English name, Arabic name and price. It also
 * remembers the TAdditions it was filled from, so a caller can tell existing additions from newly
 * added rows. The fields are assigned by a subclass, and SetData fills them. Callers read edited
 * values through the EditText getters; the stored TAdditions is not updated from user input.
 */
package com.app.preorder.modules.AddMeal.AddGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.preorder.Utils.Utils;
import com.app.preorder.model.TAdditions;

public class AdditionsView extends LinearLayout {
    EditText edt_tittle_en;
    EditText edt_tittle_ar;
    EditText edtPrice;
    TAdditions tAdditions;
    ItemListener itemListener;

    public AdditionsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AdditionsView(Context context) {
        super(context);
    }

    public AdditionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetData(TAdditions tAdditions) {
        // A null argument leaves the fields empty and tAdditions unset, which is how a blank new
        // row stays distinguishable from a loaded one.
        if (tAdditions == null)
            return;
        this.tAdditions = tAdditions;
        InitData();
    }

    public void SetCallBack(ItemListener itemListener) {
        this.itemListener = itemListener;

    }

    /**
     * The second null check keeps InitData safe if it is reached with no stored addition.
     */
    private void InitData() {
        if (tAdditions == null)
            return;
        edt_tittle_en.setText(tAdditions.getS_name_en());
        edt_tittle_ar.setText(tAdditions.getS_name_ar());
        // The price is formatted through Utils.doublefmt2 before display, and the result is then
        // read back as text by the owning popup.
        edtPrice.setText(Utils.doublefmt2(tAdditions.getD_price()));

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

    public TAdditions gettAdditions() {
        return tAdditions;
    }

    public void settAdditions(TAdditions tAdditions) {
        this.tAdditions = tAdditions;
    }
}
