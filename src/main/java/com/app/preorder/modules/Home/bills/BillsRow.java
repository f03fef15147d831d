/*
 * List row for one invoice. bindViews fills its text views from the invoice at its position, and a
 * tap opens the order details screen for the last bound invoice. A subclass assigns the text views
 * once the row has inflated, so they must exist before bindViews runs.
 */
package com.app.preorder.modules.Home.bills;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.R;
import com.app.preorder.Utils.TimeAgo;
import com.app.preorder.Utils.Utils;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.model.TInvoices;
import com.app.preorder.modules.OrderDetails.OrderDetailsActivity_;
import com.app.preorder.modules.base.BaseFragment;

public class BillsRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {
    TextView tvBillNumber, tvDate, tvPrice, tvOrderNumber;
    Context context;
    TInvoices tInvoices;

    public BillsRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public BillsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object o, int position) {
        // The item arrives untyped and must be a TInvoices; the reference is kept for the click
        // handler.
        tInvoices = (TInvoices) o;

        tvBillNumber.setText("#" + tInvoices.getPkIId());
        tvOrderNumber.setText(
                getContext().getString(R.string.bill_order_number) + tInvoices.gettOrder().getS_order_number());
        tvPrice.setText(
                Utils.doublefmt2(tInvoices.getD_total_price()) + " " + MainApplication.getS_currency());
        tvDate.setText(
                new TimeAgo(getContext()).timeAgo(tInvoices.getDtCreatedDate(), 0, "dd/MM/yyyy | hh:mm:ss"));
    }

    @Override
    public void FragmentInstance(BaseFragment baseFragment) {
    }

    @Override
    public void onClick(View view) {
        // Passes the invoice from the most recent bindViews call.
        OrderDetailsActivity_.intent(getContext()).tInvoice(tInvoices).start();
    }
}
