/*
 * One row of the waiting list. It shows an order's number, its price with the currency, its date
 * and its item count, and it opens the order details when tapped. WaitingRow_ assigns its
 * TextViews before bindViews is called. waitingFragment is set only through FragmentInstance, and
 * accept and cancel do nothing until then. Accept sends IN_PROGRESS at once, while cancel first
 * asks in a warning dialog and sends CANCELLED only on yes.
 */
package com.app.preorder.modules.Home.Order.Waiting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.preorder.R;
import com.app.preorder.Utils.TimeAgo;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.model.TOrder;
import com.app.preorder.modules.OrderDetails.OrderDetailsActivity_;
import com.app.preorder.modules.base.BaseFragment;

public class WaitingRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {


    /**
     * The last order bound; onClick, tvAccept and imgCancel act on it, so bindViews must run
     * before any tap.
     */
    TOrder tOrder;
    Context context;
    public WaitingRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public WaitingRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        // The whole row is clickable and opens the details screen.
        setOnClickListener(this);
    }

    WaitingFragment waitingFragment;

    TextView tvNumber,tvPrice,tvWaitingCount,tvDate;
    @Override
    public void bindViews(Object obj, int position) {
        tOrder = (TOrder) obj;
        // For example, order number 1042 is shown as "#1042".
        tvNumber.setText("#"+tOrder.getS_order_number());
        // The price is followed by a space and the app-wide currency, as in "12.5 " plus the
        // currency.
        tvPrice.setText(tOrder.getD_total_price()+" "+MainApplication.getS_currency());
        tvDate.setText(new TimeAgo(getContext()).timeAgo(tOrder.getDtModifiedDate(), 1, "dd/MM/yyyy | hh:mm:ss"));
        // tvWaitingCount is cleared first, so an order without detail lines shows no count, not
        // the one a reused row held before.
        tvWaitingCount.setText("");
        if (tOrder.gettOrder_details() == null || tOrder.gettOrder_details().size() == 0) {
            return;
        }
        // For example, an i_total_quantity of 3 shows "3 " followed by the item string.
        tvWaitingCount.setText(tOrder.getI_total_quantity() +" "+ getContext().getString(R.string.item));

    }

    @Override
    public void onClick(View v) {
        // Opens the details screen for this row's order, identified by its primary id.
        OrderDetailsActivity_.intent(getContext()).OrderId(tOrder.getPkIId()).start();
    }

    @Override
    public void FragmentInstance(BaseFragment baseFragment) {
        // Any other fragment type is ignored and leaves waitingFragment unchanged.
        if (baseFragment instanceof WaitingFragment) {
            this.waitingFragment = ((WaitingFragment) baseFragment);
        }
    }

    /**
     * Wired to the accept view by WaitingRow_. Without a fragment the tap does nothing.
     */
    void tvAccept(){
        if (waitingFragment == null){
            return;
        }
        waitingFragment.sendChangeOrderStatus(tOrder.getPkIId(), TOrder.STATUS_ORDER.IN_PROGRESS);
    }

    void imgCancel(){
        if (waitingFragment == null){
            return;
        }
        // The yes action sends the cancellation through the fragment; the no action does nothing
        // more.
        SweetAlertDialogHelper.getInstance()
                .setS_msg(getContext().getString(R.string.delete_order_msg))
                .setDialogType(SweetAlertDialog.WARNING_TYPE)
                .setRunYesBtn(() -> waitingFragment.sendChangeOrderStatus(tOrder.getPkIId(), TOrder.STATUS_ORDER.CANCELLED))
                .setRunNoBtn(() -> {
                })
                .show();
    }
}
