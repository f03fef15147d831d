/*
 * Subclass of PaymentUpdateRow that looks up its child views and attaches the title click handler.
 * The constructors register the instance with an OnViewChangedNotifier, and the first
 * onFinishInflate fires that notifier. onViewChanged then finds tv_tittle and ll_view and routes
 * title taps to tv_tittle(). The build factories call onFinishInflate themselves, so a row created
 * in code is fully wired before it is returned.
 */
package com.app.preorder.modules.Home.Profile.UpdateProfile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentUpdateRow_ extends PaymentUpdateRow
        implements HasViews, OnViewChangedListener {

    /**
     * Makes sure views are looked up and listeners attached only once, even if onFinishInflate
     * runs again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PaymentUpdateRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PaymentUpdateRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static PaymentUpdateRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        PaymentUpdateRow_ instance = new PaymentUpdateRow_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this row's notifier so the static registerOnViewChangedListener adds the
        // listener to it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static PaymentUpdateRow build(Context context, AttributeSet attrs) {
        PaymentUpdateRow_ instance = new PaymentUpdateRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_tittle = (TextView) hasViews.internalFindViewById(R.id.tv_tittle);
        ll_view = (LinearLayout) hasViews.internalFindViewById(R.id.ll_view);
        // A layout without tv_tittle leaves title taps unhandled instead of failing.
        if (tv_tittle != null) {
            tv_tittle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PaymentUpdateRow_.this.tv_tittle();
                }
            });
        }
    }
}
