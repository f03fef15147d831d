/*
 * A row in the profile screen's payment list that shows one payment entry's text. The adapter
 * gives the row its fragment through FragmentInstance, then calls bindViews with the item and its
 * position. The row casts the item to TPayment, writes its localized value, and shows or hides a
 * separator view depending on whether it is the last adapter item. The child view fields are
 * filled by the PaymentRow_ subclass after inflation, before any binding happens.
 */
package com.app.preorder.modules.Home.Profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.model.TPayment;
import com.app.preorder.modules.base.BaseFragment;

public class PaymentRow extends LinearLayout implements
        ViewBinder<Object>, View.OnClickListener {

    /**
     * The child views are left null here and are assigned by PaymentRow_ in onViewChanged once the
     * row's layout is inflated.
     */
    LinearLayout liner_root;
    TextView txt_tittle;
    View view;

    ProfileFragment profileFragment;
    Context context;

    TPayment payment;

    public PaymentRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public PaymentRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object item, int position) {
        // The cast expects every adapter item to be a TPayment. A null item returns early and
        // leaves whatever text the reused row showed before.
        payment = (TPayment) item;
        if (payment == null)
            return;
        txt_tittle.setText(payment.getValueWithLang());

        // Hides the `view` child on the last adapter position and shows it on the others, as rows
        // are reused. This needs profileFragment to have been set through FragmentInstance before
        // binding.
        if (position == profileFragment.rlv_payment.getAdapter()
                .getItemCount() - 1)
            view.setVisibility(GONE);
        else
            view.setVisibility(VISIBLE);

    }

    @Override
    public void FragmentInstance(BaseFragment fragment) {
        // Only a ProfileFragment is kept, because bindViews reads its rlv_payment adapter to find
        // the last position.
        if (fragment instanceof ProfileFragment)
            profileFragment = (ProfileFragment) fragment;
    }

    @Override
    public void onClick(View view) {

    }
}
