/*
 * Shows one order, or the order behind an invoice, and lets the user move that order through its
 * statuses. afterViews takes the order from tInvoice if one is set, then InitViewModel asks
 * OrderDetailsViewModel to load the order by id and observes the result. The first loaded order
 * goes to handleOrder, which fills in prices, delivery method, address or car, the details list
 * and the status controls. The click handlers call sendChangeOrderStatus, which sends the new
 * status through the same view model. They read tOrder and status_order as handleOrder left them,
 * so they need an order to have loaded first.
 */
package com.app.preorder.modules.OrderDetails;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.helper.DateFormatHelper;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.helper.database.DatabaseHelper;
import com.app.preorder.model.TCars;
import com.app.preorder.model.TConstant;
import com.app.preorder.model.TInvoices;
import com.app.preorder.model.TOrder;
import com.app.preorder.model.TOrder_Details;
import com.app.preorder.modules.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity {
    TextView tv_car_info;
    LinearLayout ll_car;
    TextView tvOrderTotal;
    TextView tvOrderDelivery;
    LinearLayout ll_order_wait;
    LinearLayout ll_order_packaging;
    TextView tvDate;
    RecyclerView rlvAdditions;
    TextView tvWaitAccept;
    TextView tvPackagingAccept;
    TextView tvDeliveredStatus;
    ImageView imgCancel;
    TextView tv_address;
    ImageButton ib_share;
    LinearLayout ll_delivery_address;
    LinearLayout llOrderDelivery;

    View progress_bar;
    View view;

    TextView tvTotalPrice;
    TextView tvTitle;
    TextView tvCarDelivery;

    TextView tvTitleLabel;
    TextView tvSummaryLabel;

    /**
     * Sent as the request "id" only when there is no invoice.
     */
    int OrderId;
    TOrder.STATUS_ORDER status_order;
    TOrder tOrder;
    /**
     * When non-null the screen is in bill mode: the title shows the invoice number, the creation
     * date is shown, and the status controls are left alone.
     */
    TInvoices tInvoice;


    public OrderDetailsViewModel<TOrder> orderDetailsViewModel;

    NAdapter<TOrder_Details> nAdapterAdditional;

    /**
     * The view fields must already be bound. The progress bar stays up and the content hidden
     * until handleOrder runs.
     */
    public void afterViews() {
        if (tInvoice != null) {
            // Temporary: the order loaded later replaces tOrder.
            tOrder = tInvoice.gettOrder();
            tvTitleLabel.setText(R.string.bills);
            tvSummaryLabel.setText(getString(R.string.electronic_bill) + "\n" + getString(R.string.bill2) + tInvoice.gettOrder().getS_order_number());
        }
        InitViewModel();
        progress_bar.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
    }

    private void handleOrder(TOrder tOrder) {
        if (tOrder == null)
            return;

        // For example, order number 1052 gives "#1052". In bill mode the invoice number is used
        // instead.
        tvTitle.setText("#" + (tInvoice == null ? tOrder.getS_order_number() : tInvoice.getS_invoice_number()));

        if (tInvoice != null) {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(DateFormatHelper.GetDateString(tInvoice.getDtCreatedDate(), "yyyy-MM-dd HH:mm:ss"));
        }

        // Looked up before the id check because the address and car branches below also need it.
        TConstant deliveryMethodConstant = DatabaseHelper.getInstance().getConstant().getItemById(tOrder.getFk_i_delivery_method_id());
        // handle delivery method
        if (tOrder.getFk_i_delivery_method_id() != 0) {
            tvCarDelivery.setVisibility(View.VISIBLE);
            tvCarDelivery.setText(getResources().getString(R.string.delivery_method) + tOrder.getdelivery_methodWithLang());

            // PLACE hides llOrderDelivery and any other method shows it. With no matching
            // constant, the row keeps its layout visibility.
            if (deliveryMethodConstant != null)
                llOrderDelivery.setVisibility(deliveryMethodConstant.getI_original_id() == TConstant.DELIVERY_METHOD_TYPE.PLACE.getValue() ? View.GONE : View.VISIBLE);
        }

        // handle address
        ll_delivery_address.setVisibility(View.GONE);
        // The address block is hidden first, so only DELIVERY shows it. CAR shows car details
        // instead, and any other method shows neither. ll_car is only ever made visible here,
        // never hidden.
        if (deliveryMethodConstant != null && deliveryMethodConstant.getI_original_id() == TConstant.DELIVERY_METHOD_TYPE.DELIVERY.getValue()) {
            ll_delivery_address.setVisibility(View.VISIBLE);
            // handle address info
            if (tOrder.gettUserAddress() != null)
                tv_address.setText(getResources().getString(R.string.delivery_address) + "\n " + tOrder.gettUserAddress().getTypeNameWithLang() + "\n " + tOrder.gettUserAddress().getS_address());

            ib_share.setVisibility(View.VISIBLE);
        } else {
            if (deliveryMethodConstant != null && deliveryMethodConstant.getI_original_id() == TConstant.DELIVERY_METHOD_TYPE.CAR.getValue()) {
                updateCarInfo();
            }
        }

        // Amounts use Java's default double text, not doublefmt2. For example, fees 12.5 and total
        // 40.0 show "12.5", "40.0" and a sum of "52.5", each followed by the currency.
        tvOrderDelivery.setText(tOrder.getD_delivery_fees() + " " + MainApplication.getS_currency());
        tvOrderTotal.setText(tOrder.getD_total_price() + " " + MainApplication.getS_currency());
        tvTotalPrice.setText((tOrder.getD_total_price() + tOrder.getD_delivery_fees()) + " " + MainApplication.getS_currency());
        // Kept in a field because tvPackagingAccept branches on it later.
        status_order = TOrder.STATUS_ORDER.getValueOf(tOrder.getE_status());

        // With no details, rlvAdditions keeps its layout visibility and no adapter is set.
        if (tOrder.gettOrder_details() != null && !tOrder.gettOrder_details().isEmpty()) {
            rlvAdditions.setVisibility(View.VISIBLE);
            initAddsRecycle(tOrder.gettOrder_details());
        }

        // Only the panel for the current status is shown. PENDING offers the accept button, and
        // IN_PROGRESS and DONE offer the packaging button with a status-specific label.
        if (tInvoice == null)
            switch (status_order) {
                case PENDING:
                    ll_order_wait.setVisibility(View.VISIBLE);
                    ll_order_packaging.setVisibility(View.GONE);
                    tvDeliveredStatus.setVisibility(View.GONE);

                    break;
                case IN_PROGRESS:
                    ll_order_packaging.setVisibility(View.VISIBLE);
                    ll_order_wait.setVisibility(View.GONE);
                    tvDeliveredStatus.setVisibility(View.GONE);
                    tvPackagingAccept.setText(R.string.done_process);

                    break;
                case IN_DELIVERY:
                    ll_order_packaging.setVisibility(View.VISIBLE);
                    ll_order_wait.setVisibility(View.GONE);
                    tvDeliveredStatus.setVisibility(View.GONE);
                    tvPackagingAccept.setText(tOrder.getS_delivery_status());
                    break;
                case DONE:
                    ll_order_packaging.setVisibility(View.VISIBLE);
                    ll_order_wait.setVisibility(View.GONE);
                    tvDeliveredStatus.setVisibility(View.GONE);
                    // With provider delivery, the label depends on whether the driver has moved
                    // the delivery status off PENDING.
                    if (tOrder.isB_provider_delivery()) {
                        if (!tOrder.getE_delivery_status().equalsIgnoreCase(TOrder.Delivary_STATUS_ORDER.PENDING.getValue()))
                            tvPackagingAccept.setText(R.string.deliverd_to_driver);
                        else
                            tvPackagingAccept.setText(R.string.wate_for_accept_driver_msg);
                    } else
                        tvPackagingAccept.setText(R.string.done_delivered);
                    break;
                case CANCELLED:
                    ll_order_packaging.setVisibility(View.GONE);
                    ll_order_wait.setVisibility(View.GONE);
                    tvDeliveredStatus.setVisibility(View.VISIBLE);
                    tvDeliveredStatus.setText(R.string.decline);
                    tvDeliveredStatus.setBackground(getResources().getDrawable(R.drawable.rec_red_4));
                    break;
                case DELIVERED:
                    ll_order_packaging.setVisibility(View.GONE);
                    ll_order_wait.setVisibility(View.GONE);
                    tvDeliveredStatus.setVisibility(View.VISIBLE);
                    tvDeliveredStatus.setText(R.string.delivered);
                    tvDeliveredStatus.setBackground(getResources().getDrawable(R.drawable.rec_green_4));
                    break;
            }
        // Loading ends only here, after an order has been applied.
        progress_bar.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the order's car by linear search of the user's cars. If no id matches, ll_car keeps
     * its current state.
     */
    private void updateCarInfo() {
        TCars reservedCar = null;
        for (TCars car : tOrder.getUser().getCars())
            if (car.getPk_i_id() == tOrder.getFk_i_car_id()) {
                reservedCar = car;
                break;
            }
        if (reservedCar == null)
            return;

        tv_car_info.setText(getResources().getString(R.string.car_name) + " " + reservedCar.getS_car_model() + "\n" +
                getResources().getString(R.string.card_color) + " " + reservedCar.getS_car_color() + "\n" +
                getResources().getString(R.string.car_number) + " " + reservedCar.getS_car_number());
        ll_car.setVisibility(View.VISIBLE);
    }

    private void InitViewModel() {
        orderDetailsViewModel = new ViewModelProvider(this).get(OrderDetailsViewModel.class);
        HashMap<String, Object> mapRequestData = new HashMap<String, Object>();
        // In bill mode the order id comes from the invoice's order, not from OrderId.
        mapRequestData.put("id", tInvoice == null ? OrderId : tInvoice.gettOrder().getPkIId());

        orderDetailsViewModel.setRequestData(mapRequestData);
        orderDetailsViewModel.startRequest();
        // LiveData hands a value set before observe to the new observer, so registering after
        // startRequest still gets the result.
        orderDetailsViewModel.getStartRequestMutableLiveData().observe(this, aBoolean -> {
            // false means the request was not started, so the loading indicator is removed.
            if (!aBoolean) { // not started api request
                hideLoading();
            }
        });
        orderDetailsViewModel.getListDataMutableLiveData().observe(this, new Observer<List<TOrder>>() {
            @Override
            public void onChanged(@Nullable List<TOrder> tOrders) {
                // An empty result shows an error dialog whose confirm button closes the screen.
                if (tOrders.isEmpty()) {
                    hideLoading();
                    new SweetAlertDialogHelper()
                            .setS_msg(getString(R.string.order_not_found))
                            .setDialogType(SweetAlertDialog.ERROR_TYPE)
                            .setRunYesBtn(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            })
                            .show();
                } else {
                    // Only the first element is used; any further orders are ignored.
                    tOrder = tOrders.get(0);
                    handleOrder(tOrder);
                }
            }
        });
    }

    public void initAddsRecycle(List<TOrder_Details> datum) {
        // A new adapter is built on each load, so a reload replaces the previous list.
        nAdapterAdditional = new NAdapter<>(R.layout.row_order_details);
        nAdapterAdditional.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rlvAdditions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvAdditions.setAdapter(nAdapterAdditional);
        nAdapterAdditional.setNewInstance(datum);
    }

    public void imgBack() {
        onBackPressed();

    }

    @Override
    public void onBackPressed() {
        // finish follows the default back handling so the activity closes even if super did not
        // close it.
        super.onBackPressed();
        finish();
    }


    void ib_location() {
        // Opens directions to the order's saved user coordinates.
        startActivity(Utils.newDirectionIntent(tOrder.getD_user_latitude(), tOrder.getD_user_longitude()));
    }

    void tvWaitAccept() {
        // Accepting moves a PENDING order to IN_PROGRESS.
        sendChangeOrderStatus(tOrder.getPkIId(), TOrder.STATUS_ORDER.IN_PROGRESS);
    }

    void imgCancel() {
        // Confirm sends CANCELLED; the no button does nothing.
        SweetAlertDialogHelper
                .getInstance()
                .setS_msg(getString(R.string.delete_order_msg))
                .setDialogType(SweetAlertDialog.WARNING_TYPE)
                .setRunYesBtn(() -> {
                    sendChangeOrderStatus(tOrder.getPkIId(), TOrder.STATUS_ORDER.CANCELLED);
                })
                .setRunNoBtn(() -> {
                })
                .show();
    }

    /**
     * Sends i_order_id and the status value as e_status. The progress bar stays up and the content
     * hidden; only handleOrder shows them again.
     */
    public void sendChangeOrderStatus(int order_id, TOrder.STATUS_ORDER status_order) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("i_order_id", order_id);
        map.put("e_status", status_order.getValue());
        orderDetailsViewModel.sendChangeStatus(map);
        progress_bar.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
    }

    void tvPackagingAccept() {
        // IN_PROGRESS goes to DONE. From DONE, provider delivery goes to IN_DELIVERY once the
        // driver has accepted, and shows an error while the delivery status is still PENDING;
        // without provider delivery it goes to DELIVERED. Any other status does nothing.
        switch (status_order) {
            case IN_PROGRESS:
                sendChangeOrderStatus(tOrder.getPkIId(), TOrder.STATUS_ORDER.DONE);
                break;
            case DONE: {
                if (tOrder.isB_provider_delivery()) {
                    if (tOrder.getE_delivery_status().equalsIgnoreCase(TOrder.Delivary_STATUS_ORDER.PENDING.getValue())) {
                        SweetAlertDialogHelper
                                .getInstance()
                                .setS_msg(getString(R.string.error_driver_not_accept_your_order))
                                .show();
                    } else {
                        sendChangeOrderStatus(tOrder.getPkIId(), TOrder.STATUS_ORDER.IN_DELIVERY);
                    }
                } else
                    sendChangeOrderStatus(tOrder.getPkIId(), TOrder.STATUS_ORDER.DELIVERED);
            }
            break;
        }
    }


    void ib_share() {
        // Without a user there is nothing to share, so nothing happens.
        if (tOrder.getUser() == null)
            return;
        // Shares the name and phone, and, when an address exists, the address plus a maps search
        // link built as latitude,longitude.
        Intent intent = Utils.openShareIntent(this, tOrder.getUser().getS_name() + "\n"
                + tOrder.getUser().getS_phone() + "\n"
                + (tOrder.gettUserAddress() == null ? "" :
                (tOrder.gettUserAddress().getS_address()
                        + "\nhttps://www.google.com/maps/search/?api=1&query="
                        + tOrder.gettUserAddress().getD_latitude() + "," + tOrder.gettUserAddress().getD_longitude())));
        startActivity(intent);
    }
}
