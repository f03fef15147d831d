/*
 * Row view for one in-delivery order. bindViews fills the number, the price with currency, the
 * modified time, the item count and the status. A tap opens the order details screen for that
 * order's id. The TextView fields are not set here; InDelivaryRow_ assigns them after inflation,
 * so bindViews must come after that. The last bound order is kept for the click handler, and
 * FragmentInstance keeps the owning fragment when it is an InDelivaryFragment.
 */
package com.app.preorder.modules.Home.Order.InDelivary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.R;
import com.app.preorder.Utils.TimeAgo;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.model.TOrder;
import com.app.preorder.modules.OrderDetails.OrderDetailsActivity_;
import com.app.preorder.modules.base.BaseFragment;

public class InDelivaryRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {
    TextView tvNumber, tvPrice, tvWaitingCount, tvDate,tvStatus,tvDelivaryStatus;
    Context context;
    TOrder tOrder;
    InDelivaryFragment inDelivaryFragment;

    public InDelivaryRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();
    }

    public InDelivaryRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object data, int position) {
        // The cast throws ClassCastException for data that is not a TOrder.
        tOrder = (TOrder) data;
        tvNumber.setText("#" + tOrder.getS_order_number());
        tvPrice.setText(tOrder.getD_total_price() + " " + MainApplication.getS_currency());
        // The modified date is formatted by TimeAgo using the given day, month, year and time
        // pattern.
        tvDate.setText(new TimeAgo(getContext()).timeAgo(tOrder.getDtModifiedDate(), 1, "dd/MM/yyyy | hh:mm:ss"));
        // The quantity is written only when the order has detail lines. Otherwise the view is left
        // empty.
        tvWaitingCount.setText("");
        if (tOrder.gettOrder_details() != null && tOrder.gettOrder_details().size() != 0)
            tvWaitingCount.setText(tOrder.getI_total_quantity() + " " + getContext().getString(R.string.item));
        // The separate delivery-status view stays hidden, and the delivery status text goes into
        // tvStatus instead.
        tvDelivaryStatus.setVisibility(View.INVISIBLE);
        // Only an IN_DELIVERY order gets its delivery status text and the green background. For
        // other statuses, tvStatus is not touched here.
        if (tOrder.getE_status().equalsIgnoreCase(TOrder.STATUS_ORDER.IN_DELIVERY.getValue())) {
            tvStatus.setText(tOrder.getS_delivery_status());
            tvStatus.setBackground(getResources().getDrawable(R.drawable.rec_green_4));
        }
    }

    @Override
    public void onClick(View view) {
        // Opens details for the order from the latest bindViews call, identified by its primary
        // key.
        OrderDetailsActivity_.intent(getContext()).OrderId(tOrder.getPkIId()).start();
    }

    @Override
    public void FragmentInstance(BaseFragment fragment) {
        // Other fragment types are ignored, leaving inDelivaryFragment unchanged.
        if (fragment instanceof InDelivaryFragment) {
            inDelivaryFragment = (InDelivaryFragment) fragment;
        }
    }
}
