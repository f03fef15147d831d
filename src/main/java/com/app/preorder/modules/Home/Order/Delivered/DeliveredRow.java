/*
 * Row view for one finished order. bindViews writes the order number, the total price with the app
 * currency, a TimeAgo text for the modification date, the item count and a status badge. It also
 * keeps the order, so a tap can open the details screen with that order's id. The TextView fields
 * are filled by DeliveredRow_ once inflation finishes, so binding needs that to have happened
 * first.
 */
package com.app.preorder.modules.Home.Order.Delivered;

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

public class DeliveredRow extends LinearLayout implements ViewBinder<Object>,View.OnClickListener {
    Context context;
    DeliveredFragment deliveredFragment;
    TextView tvNumber,tvPrice,tvWaitingCount,tvDate,tvStatus;
    TOrder tOrder;
    public DeliveredRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public DeliveredRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }
    private void Init() {
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object o, int pos) {
        TOrder item = (TOrder) o;
        tOrder = item;
        tvNumber.setText("#" + item.getS_order_number());
        tvPrice.setText(item.getD_total_price() + " " + MainApplication.getS_currency());
        tvDate.setText(new TimeAgo(getContext()).timeAgo(item.getDtModifiedDate(), 1, "dd/MM/yyyy | hh:mm:ss"));
        // Quantity text is written only when the order has at least one detail line; otherwise
        // it is left empty.
        tvWaitingCount.setText("");
        // The clear above matters because row views are reused, so a row would otherwise keep the
        // count of the order it showed before.
        if (item.gettOrder_details() != null && item.gettOrder_details().size()!=0){
            tvWaitingCount.setText(item.getI_total_quantity() + " " + getContext().getString(R.string.item));
        }
        // Only a DELIVERED status, compared without case, gets the green delivered badge; every
        // other status, including CANCELLED, shows the red decline badge.
        if (item.getE_status().equalsIgnoreCase(TOrder.STATUS_ORDER.DELIVERED.getValue())) {
            tvStatus.setText(R.string.delivered);
            tvStatus.setBackground(getResources().getDrawable(R.drawable.rec_green_4));
        }else{
            tvStatus.setText(R.string.decline);
            tvStatus.setBackground(getResources().getDrawable(R.drawable.rec_red_4));
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the order stored by the last bindViews call.
        OrderDetailsActivity_.intent(getContext()).OrderId(tOrder.getPkIId()).start();

    }

    @Override
    public void FragmentInstance(BaseFragment baseFragment) {
        // Fragments of other types are ignored, leaving deliveredFragment unchanged.
        if (baseFragment instanceof DeliveredFragment) {
            this.deliveredFragment = (DeliveredFragment) baseFragment;
        }
    }
}
