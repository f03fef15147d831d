/*
 * Shows one notification as a list row and opens the related order when tapped. bindViews stores
 * the item and fills the row's views, and onClick later reads that same stored item to pick a
 * target. The text and image fields are filled by NotificationRow_ once its views are found, so
 * bindViews relies on that having run first.
 */
package com.app.preorder.modules.Notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.model.TNotification;
import com.app.preorder.modules.OrderDetails.OrderDetailsActivity_;

public class NotificationRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener{
    Context context;
    TextView tv_time,tv_tittle,tv_details,txt_order_num;
    ImageView img_notification;
    TNotification tNotification;
    public NotificationRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        Init();
    }

    public NotificationRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        Init();
    }

    private void Init() {
        // The whole row is the click target, handled by onClick below.
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object value, int position) {
        // A value that is not a TNotification throws ClassCastException here. A null one is
        // stored, so later clicks do nothing, and the row keeps the text it showed before.
        tNotification=(TNotification)value;
        if (tNotification==null){
            return;
        }
        tv_time.setText(Utils.Ago(tNotification.getDtCreatedDate()));
        tv_tittle.setText(tNotification.getS_title());
        tv_details.setText(tNotification.getS_message());
        setNotSeen(tNotification);

    }
    public void setNotSeen(TNotification notification){
        // No seen date counts as unread and shows the green icon; any set date shows the gray one.
        img_notification.setBackground(notification.getDt_seen_date()==null? getResources().getDrawable(R.drawable.ic_green_notific): getResources().getDrawable(R.drawable.ic_gray_notific));
    }
    @Override
    public void onClick(View view) {
        if (tNotification == null) return;
        // Only NEW_ORDER and ORDER_STATUS open anything. Both open order details for the same data
        // id, and any other action value falls through with no effect.
        if (tNotification.getI_action()==  TNotification.NOTIFICATIONACTION.FROM_CONTROL_PANEL.getValue()){
            // control panel notifications open nothing
        }else
        if (tNotification.getI_action()==  TNotification.NOTIFICATIONACTION.NEW_ORDER.getValue()){
            // An id of 0 is treated as no target, so the tap returns without opening anything.
            if (tNotification.getFk_i_data_id()==0){
             return;
            }
            OrderDetailsActivity_.intent(getContext()).OrderId(tNotification.getFk_i_data_id()).start();

        }
        else
        if (tNotification.getI_action()==  TNotification.NOTIFICATIONACTION.ORDER_STATUS.getValue()){
            if (tNotification.getFk_i_data_id()==0){
                return;
            }
            OrderDetailsActivity_.intent(getContext()).OrderId(tNotification.getFk_i_data_id()).start();

        }
    }
}
