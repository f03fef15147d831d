/*
 * Shows one selectable option from a TConstant list as a row with a title, and reacts to taps on
 * it. bindViews keeps the item and its position and copies the item's selected flag onto both the
 * title and the container. A tap on the row or on the title forwards the position to the hosting
 * UpdateProfileActivity only when the item's original id equals DELIVERY_METHOD_TYPE.CAR. Any
 * other item shows the contact_to_admin message instead.
 */
package com.app.preorder.modules.Home.Profile.UpdateProfile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.R;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.model.TConstant;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class PaymentUpdateRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {
    @ViewById
    TextView tv_tittle;

    @ViewById
    LinearLayout ll_view;
    Context context;
    TConstant tConstant;
    int pos;


    public PaymentUpdateRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public PaymentUpdateRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();


    }

    private void Init() {
        setOnClickListener(this);

    }

    @Override
    public void bindViews(Object o, int position) {
        // A null item leaves the title and selection from the previous binding as they were.
        tConstant = (TConstant) o;
        this.pos = position;
        if (tConstant == null)
            return;
        tv_tittle.setText(tConstant.getNameWithLang());
        if (tConstant.isSelected()) {
            isSelectedView();
        } else
            isNotSelectedView();

    }


    public void isSelectedView() {
        tv_tittle.setSelected(true);
        ll_view.setSelected(true);

    }

    public void isNotSelectedView() {
        tv_tittle.setSelected(false);
        ll_view.setSelected(false);

    }



    /**
     * The context is cast to UpdateProfileActivity, so the row must be created with that activity
     * as its context. A row that has not been bound yet ignores taps.
     */
    @Override
    public void onClick(View v) {
        if (tConstant == null) return;
        if ( tConstant.getI_original_id()== TConstant.DELIVERY_METHOD_TYPE.CAR.getValue())
            ((UpdateProfileActivity) this.getContext()).clickedPosition(pos);
        else {
            SweetAlertDialogHelper.getInstance().setS_msg(getContext().getString(R.string.contact_to_admin)).show();
        }


    }






    /**
     * Runs the same check as onClick but is bound to the title. A clickable title receives its own
     * taps, so the row listener does not see them.
     */
    @Click(R.id.tv_tittle)
    void tv_tittle() {
        if (tConstant == null) return;
        if ( tConstant.getI_original_id()== TConstant.DELIVERY_METHOD_TYPE.CAR.getValue())
            ((UpdateProfileActivity) this.getContext()).clickedPosition(pos);
        else {
            SweetAlertDialogHelper.getInstance().setS_msg(getContext().getString(R.string.contact_to_admin)).show();
        }
    }
}
