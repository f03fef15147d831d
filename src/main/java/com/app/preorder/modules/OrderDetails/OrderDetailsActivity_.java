/*
 * Wires an order details screen onto OrderDetailsActivity. It reads the order id and invoice
 * passed in the launching intent, looks up the layout's views, attaches click handlers and then
 * hands control to afterViews. onCreate prepares fields and extras before the parent runs.
 * setContentView then starts the view lookup through a notifier that holds this activity as a
 * listener. The nested IntentBuilder_ is the launch side: it puts the same two extra keys into an
 * intent and starts the screen from a context, a platform fragment or a support fragment.
 */
package com.app.preorder.modules.OrderDetails;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication_;
import com.app.preorder.model.TInvoices;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailsActivity_
    extends OrderDetailsActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by IntentBuilder_ when writing and by injectExtras_ when reading; changing
     * one side alone makes the screen start without that value.
     */
    public final static String ORDER_ID_EXTRA = "OrderId";
    public final static String T_INVOICE_EXTRA = "tInvoice";
    /**
     * init_ registers this activity with this notifier, so every setContentView call in this class
     * reaches onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored by class; a class with no entry makes getBean return null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this one is swapped in
        // first and the previous one is restored once the parent's onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the inflater, the application instance, OrderId and
        // tInvoice are already set when the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout fires onViewChanged, which assigns the view fields and then calls
        // afterViews; anything in the parent's onCreate that reads those fields sees them
        // unassigned.
        setContentView(R.layout.activity_order_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type than the receiving field fails with
        // ClassCastException where the result is assigned, and an id not in the layout yields
        // null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mLayoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mApp = MainApplication_.getInstance();
        injectExtras_();
    }

    /**
     * Each of the three setContentView variants notifies after the parent inflates, so calling any
     * of them again rebinds every view field and runs afterViews once more.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each entry point returns a fresh builder; chain OrderId and tInvoice on it before starting
     * the screen.
     */
    public static OrderDetailsActivity_ .IntentBuilder_ intent(Context context) {
        return new OrderDetailsActivity_ .IntentBuilder_(context);
    }

    public static OrderDetailsActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new OrderDetailsActivity_ .IntentBuilder_(fragment);
    }

    public static OrderDetailsActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new OrderDetailsActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout leaves its field null; the listener blocks below check for
        // that, so a layout without one of these buttons simply gets no handler for it.
        rlvAdditions = hasViews.internalFindViewById(R.id.rlvAdditions);
        tvOrderTotal = hasViews.internalFindViewById(R.id.tvOrderTotal);
        tv_address = hasViews.internalFindViewById(R.id.tv_address);
        tvOrderDelivery = hasViews.internalFindViewById(R.id.tvOrderDelivery);
        tvTotalPrice = hasViews.internalFindViewById(R.id.tvTotalPrice);
        tvTitle = hasViews.internalFindViewById(R.id.tvTitle);
        tv_car_info = hasViews.internalFindViewById(R.id.tv_car_info);
        view = hasViews.internalFindViewById(R.id.ll_view);
        progress_bar = hasViews.internalFindViewById(R.id.progress_bar);
        ll_order_wait = hasViews.internalFindViewById(R.id.ll_order_wait);
        tvWaitAccept = hasViews.internalFindViewById(R.id.tvWaitAccept);
        imgCancel = hasViews.internalFindViewById(R.id.imgCancel);
        ll_order_packaging = hasViews.internalFindViewById(R.id.ll_order_packaging);
        tvPackagingAccept = hasViews.internalFindViewById(R.id.tvPackagingAccept);
        tvDeliveredStatus = hasViews.internalFindViewById(R.id.tvDeliveredStatus);
        tvDate = hasViews.internalFindViewById(R.id.tvDate);
        tvTitleLabel = hasViews.internalFindViewById(R.id.tvTitleLabel);
        tvSummaryLabel = hasViews.internalFindViewById(R.id.tvSummaryLabel);
        tvCarDelivery = hasViews.internalFindViewById(R.id.tvCarDelivery);
        llOrderDelivery = hasViews.internalFindViewById(R.id.llOrderDelivery);
        ll_delivery_address = hasViews.internalFindViewById(R.id.ll_delivery_address);
        ll_car = hasViews.internalFindViewById(R.id.ll_car);
        ib_share = hasViews.internalFindViewById(R.id.ib_share);
        // The back and location views are kept only as locals, since they are needed just to
        // attach their click listeners.
        View view_imgBack = hasViews.internalFindViewById(R.id.imgBack);
        View view_ib_location = hasViews.internalFindViewById(R.id.ib_location);
        if (view_imgBack!= null) {
            view_imgBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailsActivity_ .this.imgBack();
                }

            }
            );
        }
        if (view_ib_location!= null) {
            view_ib_location.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailsActivity_ .this.ib_location();
                }

            }
            );
        }
        if (tvWaitAccept!= null) {
            tvWaitAccept.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailsActivity_ .this.tvWaitAccept();
                }

            }
            );
        }
        if (imgCancel!= null) {
            imgCancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailsActivity_ .this.imgCancel();
                }

            }
            );
        }
        if (tvPackagingAccept!= null) {
            tvPackagingAccept.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailsActivity_ .this.tvPackagingAccept();
                }

            }
            );
        }
        if (ib_share!= null) {
            ib_share.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailsActivity_ .this.ib_share();
                }

            }
            );
        }
        // Called last so afterViews can rely on every field above having been looked up and every
        // handler attached.
        afterViews();
    }

    private void injectExtras_() {
        // A null bundle leaves both fields untouched, and a key that is not present leaves its
        // field at its current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                OrderId = extras_.getInt(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(T_INVOICE_EXTRA)) {
                // The cast fails with ClassCastException if something other than a TInvoices was
                // stored under this key.
                tInvoice = ((TInvoices) extras_.getSerializable(T_INVOICE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-reads its extras, so values in the new intent overwrite the
        // fields, while keys it lacks keep the earlier values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Holds the launch intent and the launcher to use; the fragment constructors remember their
     * fragment and pass its activity as the context.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<OrderDetailsActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, OrderDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), OrderDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), OrderDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch precedence is support fragment, then platform fragment, then an Activity
            // context; any other context falls back to startActivity, so requestCode is dropped
            // and no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored as an int, matching the getInt read in injectExtras_.
         */
        public OrderDetailsActivity_ .IntentBuilder_ OrderId(int OrderId) {
            return super.extra(ORDER_ID_EXTRA, OrderId);
        }

        public OrderDetailsActivity_ .IntentBuilder_ tInvoice(TInvoices tInvoice) {
            return super.extra(T_INVOICE_EXTRA, tInvoice);
        }

    }

}
