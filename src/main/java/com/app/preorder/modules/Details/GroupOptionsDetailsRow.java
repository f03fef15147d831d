/*
 * Row view that shows one TOptions item as a name label and a price label. The nested options list
 * calls bindViews for each item. tvAdditional and tvPrice are assigned only by
 * GroupOptionsDetailsRow_, so they must be set before bindViews runs.
 */
package com.app.preorder.modules.Details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.Utils.Utils;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.model.TOptions;

public class GroupOptionsDetailsRow extends LinearLayout
        implements ViewBinder<Object>, View.OnClickListener {

    TextView tvAdditional, tvPrice;

    Context context;
    TOptions tOptions;

    public GroupOptionsDetailsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    public GroupOptionsDetailsRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    private void Init() {
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object model, int pos) {
        // The cast throws ClassCastException if the adapter supplies anything other than a
        // TOptions.
        tOptions = (TOptions) model;
        tvAdditional.setText(tOptions.getNameWithLang());


        // A nonzero price such as 1.75 shows as "+", the Utils.doublefmt2 text, a space and the
        // app currency. A price of exactly 0 shows only the text "0".
        if (tOptions.getD_price() != 0)
            tvPrice.setText("+" + Utils.doublefmt2(tOptions.getD_price()) + " " + MainApplication.getS_currency());
        else
            tvPrice.setText("0");
    }


    @Override
    public void onClick(View v) {
    }
}
