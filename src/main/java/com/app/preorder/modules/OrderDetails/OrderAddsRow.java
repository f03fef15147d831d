/*
 * Shows one addition or option as a row: its localized name, and its price formatted by
 * Utils.doublefmt2 followed by the app currency. bindViews picks the model by type. tvName and
 * tvPrice must already be set by OrderAddsRow_. Data of any other type only updates pos and leaves
 * both texts as they were.
 */
package com.app.preorder.modules.OrderDetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.Utils.Utils;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.model.TAdditions;
import com.app.preorder.model.TOptions;

public class OrderAddsRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {

    Context context;
    int     pos;
    TAdditions tAdditions; 
    TOptions   tOptions;
    TextView tvName;
    TextView tvPrice;

    public OrderAddsRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();
    }

    public OrderAddsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }


    private void Init() {
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object data, int position) {
        pos = position; 
        // TAdditions and TOptions fill the same two views the same way. A field stored by an
        // earlier bind of the other type is kept.
        if (data instanceof TAdditions) {
            tAdditions = (TAdditions) data; 
            tvName.setText(tAdditions.getNameWithLang());
            tvPrice.setText(Utils.doublefmt2(tAdditions.getD_price()) + " " + MainApplication.getS_currency());
        }
        if (data instanceof TOptions) {
            tOptions = (TOptions) data; 
            tvName.setText(tOptions.getNameWithLang());
            tvPrice.setText(Utils.doublefmt2(tOptions.getD_price()) + " " + MainApplication.getS_currency());
        }
    }

    @Override
    public void onClick(View view) {
    }
}
