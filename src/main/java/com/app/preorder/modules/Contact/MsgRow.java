/*
 * Binds one chat message into a row: text, time, a seen tint, which side's bubble is shown, and a
 * date header. The header is hidden when the row above, obtained from the hosting
 * ContactUsActivity, has the same day.
 */
package com.app.preorder.modules.Contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.R;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.helper.DateFormatHelper;
import com.app.preorder.model.TMessage;

import java.util.Date;

public class MsgRow extends LinearLayout
        implements ViewBinder<Object> {


    /**
     * View fields are filled by MsgRow_.onViewChanged and are null until it runs.
     */
    Context context;
    TMessage tMessage;
    LinearLayout ll_date;
    LinearLayout ll_contact_msg;
    LinearLayout ll_my_msg;
    LinearLayout ll_time;
    ImageView imgSeeMsg;
    TextView tvMsgContact;
    TextView tvTime;
    TextView tvMsg;
    TextView tvDate;

    public MsgRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public MsgRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void bindViews(Object data, int position) {
        tMessage = (TMessage) data;
        if (tMessage == null) {
            return;
        }
        // The cast requires the row to live inside ContactUsActivity; position is the adapter
        // index.
        Date previousDate = ((ContactUsActivity) getContext()).getPreviousData(position);
        tvMsg.setText(tMessage.getS_message());
        tvTime.setText(DateFormatHelper.GetDateString(tMessage.getDtCreatedDate(), DateFormatHelper.timer_format));

        // A seen date tints the tick green, otherwise gray.
        if (tMessage.getDt_seen_date() != null) {
            imgSeeMsg.setColorFilter(getResources().getColor(R.color.colorGreen));
        } else {
            imgSeeMsg.setColorFilter(getResources().getColor(R.color.gray_btn_bg_pressed_color));
        }

        // Admin messages show the contact bubble, hide the tick and align the time to the end;
        // others show the own-message bubble with the tick at the start.
        if (tMessage.isB_from_admin()) {
            initMyMsg();
            tvMsgContact.setText(tMessage.getS_message());
        } else {
            initMsg();

        }

        // With no row above, or a different day, the header is shown with the formatted date.
        if (previousDate != null && DateFormatHelper.isSameDay(previousDate, tMessage.getDtCreatedDate())) {
            ll_date.setVisibility(GONE);
        } else {
            ll_date.setVisibility(VISIBLE);
            tvDate.setText(DateFormatHelper.getFormattedDate(getContext(), tMessage.getDtCreatedDate().getTime()));
        }

    }

    private void initMsg() {
        ll_contact_msg.setVisibility(GONE);
        ll_my_msg.setVisibility(VISIBLE);
        ll_time.setVisibility(VISIBLE);
        imgSeeMsg.setVisibility(VISIBLE);
        ll_time.setGravity(Gravity.START);
    }

    private void initMyMsg() {
        ll_my_msg.setVisibility(GONE);
        ll_contact_msg.setVisibility(VISIBLE);
        ll_time.setVisibility(VISIBLE);
        imgSeeMsg.setVisibility(GONE);
        ll_time.setGravity(Gravity.END);
    }

}
