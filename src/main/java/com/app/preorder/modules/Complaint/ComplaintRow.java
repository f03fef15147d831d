/*
 * One list row showing a complaint. bindViews fills the child views from a TComplaint, and
 * tv_phone dials the stored phone. The child view fields are assigned by ComplaintRow_ once
 * inflation finishes, so bindViews relies on that having happened first.
 */
package com.app.preorder.modules.Complaint;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.helper.LocaleHelper;
import com.app.preorder.helper.TextMoreHelper;
import com.app.preorder.model.TComplaint;
import com.facebook.drawee.view.SimpleDraweeView;

public class ComplaintRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {
    TextView tv_name, tv_phone, tv_tittle, tv_time, tv_desc;
    SimpleDraweeView img_complaint;
    TComplaint tComplaint;
    int pos;
    Context context;

    public ComplaintRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();
    }

    public ComplaintRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object item, int pos) {
        // The item and position are kept even when the item is null; a null item then leaves the
        // views showing whatever they held before.
        tComplaint = (TComplaint) item;
        this.pos = pos;
        if (tComplaint == null) {
            return;
        }
        tv_name.setText(tComplaint.getS_complainant_name());
        // A missing phone is shown as the not_found string, still wrapped in "( " and " )".
        tv_phone.setText("( " + (TextUtils.isEmpty(tComplaint.getS_user_phone()) ? getContext().getString(R.string.not_found) : tComplaint.getS_user_phone()) + " )");
        tv_tittle.setText(LocaleHelper.ISlocaleArabic() ? tComplaint.getS_type_name_ar() : tComplaint.getS_type_name_en());
        tv_desc.setText(tComplaint.getS_order());
        img_complaint.setImageURI(tComplaint.getS_complainant_image());
        tv_time.setText(Utils.Ago(tComplaint.getDtCreatedDate()));
        // Runs after the text is set, collapsing the description to three lines with the more
        // label as the expander.
        TextMoreHelper.makeTextViewResizable(tv_desc, false, 3, getContext().getString(R.string.more), true);

    }

    /**
     * Called from the phone view's click listener set in ComplaintRow_. It does nothing when the
     * bound complaint has no phone.
     */
    public void tv_phone() {
        if (TextUtils.isEmpty(tComplaint.getS_user_phone())) {
            return;
        }
        getContext().startActivity(Utils.newPhoneIntent(tComplaint.getS_user_phone()));
    }

    @Override
    public void onClick(View view) {

    }
}
