/*
 * One order row in the list. bindViews fills the texts from a TOrder and picks the status label,
 * the action text and which action areas show, based on the order status and the provider-delivery
 * flag. Tapping the row opens the order details. Tapping the action or the notify area calls back
 * into the PackagingFragment that was passed through FragmentInstance, and tvAccept chooses the
 * next status from the state saved at bind time. The view fields are filled by the subclass after
 * inflation.
 */
package com.app.preorder.modules.Home.Order.Packaging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.R;
import com.app.preorder.Utils.TimeAgo;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.model.TOrder;
import com.app.preorder.modules.OrderDetails.OrderDetailsActivity_;
import com.app.preorder.modules.base.BaseFragment;

public class PackagingRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {
    Context context;
    TextView tvNumber;

    TextView tvPrice;

    TextView tvWaitingCount;

    TextView tvDate;

    TextView tvStatus;

    LinearLayout ll_send_notif;

    LinearLayout llActions;

    TextView tvAccept;
    TOrder tOrder;

    public PackagingRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public PackagingRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        setOnClickListener(this);
    }

    /**
     * Saved at bind time so that tvAccept acts on the same state the row shows.
     */
    TOrder.STATUS_ORDER status_order;

    @Override
    public void bindViews(Object data, int position) {
        tOrder = (TOrder) data;
        tvNumber.setText("#" + tOrder.getS_order_number());
        tvPrice.setText(tOrder.getD_total_price() + " " + MainApplication.getS_currency());
        tvDate.setText(new TimeAgo(getContext()).timeAgo(tOrder.getDtModifiedDate(), 1, "dd/MM/yyyy | hh:mm:ss"));
        // Converts the order's status string to the enum, which both the switch below and tvAccept
        // rely on.
        status_order = TOrder.STATUS_ORDER.getValueOf(tOrder.getE_status());
        // Rows are recycled, so tvWaitingCount is cleared first: an order with no details shows
        // no count.
        tvWaitingCount.setText("");
        if (tOrder.gettOrder_details() != null && tOrder.gettOrder_details().size() != 0) {
            tvWaitingCount.setText(tOrder.getI_total_quantity() + " " + getContext().getString(R.string.item));
        }
        // Reset on every bind because rows are reused. Only IN_DELIVERY hides it again.
        llActions.setVisibility(VISIBLE);
        switch (status_order) {

            // While in progress, the action marks processing as done. The notify area shows only
            // when the provider-delivery flag is false.
            case IN_PROGRESS:
                tvStatus.setText(R.string.in_progress);
                tvAccept.setText(R.string.done_process);
                ll_send_notif.setVisibility(VISIBLE);
                if (tOrder.isB_provider_delivery()) {
                    ll_send_notif.setVisibility(GONE);
                }
                break;
            case IN_DELIVERY:
                tvStatus.setText(tOrder.getS_delivery_status());
                llActions.setVisibility(GONE);
                ll_send_notif.setVisibility(GONE);
                break;
            // When done with the provider-delivery flag set, the action text depends on whether
            // the delivery status equals PENDING, compared without case. When the flag is false,
            // the action marks the order delivered.
            case DONE:
                if (tOrder.isB_provider_delivery()) {
                    tvStatus.setText(R.string.ready_to_deliverd);
                    if (tOrder.getE_delivery_status().equalsIgnoreCase(TOrder.Delivary_STATUS_ORDER.PENDING.getValue()))
                        tvAccept.setText(R.string.wate_for_accept_driver_msg);
                    else
                        tvAccept.setText(R.string.deliverd_to_driver);
                } else {
                    tvStatus.setText(R.string.enable_to_deliver);
                    tvAccept.setText(R.string.done_delivered);
                }

                ll_send_notif.setVisibility(GONE);

                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Opens the details screen for this row's order, using its pkIId.
        OrderDetailsActivity_.intent(getContext()).OrderId(tOrder.getPkIId()).start();
    }

    PackagingFragment packagingFragment;

    @Override
    public void FragmentInstance(BaseFragment fragmentInstance) {
        // Any other fragment type leaves packagingFragment unchanged.
        if (fragmentInstance instanceof PackagingFragment) {
            this.packagingFragment = (PackagingFragment) fragmentInstance;
        }
    }

    void ll_send_notif() {
        packagingFragment.sendNotification(tOrder.getPkIId());
    }

    /**
     * Nothing happens until FragmentInstance has supplied a PackagingFragment. IN_PROGRESS moves
     * the order to DONE. DONE with the provider-delivery flag moves it to IN_DELIVERY, unless the
     * delivery status is PENDING, which shows an error message instead. DONE without the flag
     * moves it to DELIVERED. Other statuses send nothing.
     */
    void tvAccept() {
        if (packagingFragment == null) return;

        switch (status_order) {

            case IN_PROGRESS:
                packagingFragment.sendChangeOrderStatus(tOrder.getPkIId(), TOrder.STATUS_ORDER.DONE);
                break;

            case DONE:
                if (tOrder.isB_provider_delivery()) {
                    // here driver accept
                    if (tOrder.getE_delivery_status().equalsIgnoreCase(TOrder.Delivary_STATUS_ORDER.PENDING.getValue())) {
                        SweetAlertDialogHelper.getInstance().setS_msg(getContext().getString(R.string.error_driver_not_accept_your_order)).show();
                    } else {
                        packagingFragment.sendChangeOrderStatus(tOrder.getPkIId(), TOrder.STATUS_ORDER.IN_DELIVERY);

                    }

                } else {
                    // here provider Delivery
                    packagingFragment.sendChangeOrderStatus(tOrder.getPkIId(), TOrder.STATUS_ORDER.DELIVERED);
                }
                break;
        }

    }
}
