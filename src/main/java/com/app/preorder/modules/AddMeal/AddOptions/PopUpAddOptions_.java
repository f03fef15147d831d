/*
 * Binds the add-options popup's views and click handlers on top of PopUpAddOptions. Each
 * constructor registers the instance with its own OnViewChangedNotifier. The build factories
 * construct an instance and call onFinishInflate, which fires that notifier once. onViewChanged
 * then looks up the views by id into the parent's fields and wires btn_add, ll_add and view_cancel
 * to Add, ll_add and view_cancel. Because init_ restores the previously current notifier,
 * registrations belonging to other views are left alone.
 */
package com.app.preorder.modules.AddMeal.AddOptions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PopUpAddOptions_ extends PopUpAddOptions
        implements HasViews, OnViewChangedListener {

    /**
     * Makes binding happen only once: a second onFinishInflate call skips the notifier and only
     * forwards to super.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public PopUpAddOptions_(Context context) {
        super(context);
        init_();
    }

    public PopUpAddOptions_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PopUpAddOptions_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static PopUpAddOptions build(Context context) {
        PopUpAddOptions_ instance = new PopUpAddOptions_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // super runs after binding, so the parent's inflate handling already sees the looked-up
        // fields.
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier installs this instance's notifier as the static current one and returns
        // the old one. registerOnViewChangedListener adds to whichever notifier is current, so the
        // order must be swap, register, restore.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static PopUpAddOptions build(Context context, AttributeSet attrs) {
        PopUpAddOptions_ instance = new PopUpAddOptions_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PopUpAddOptions build(Context context, AttributeSet attrs, int defStyleAttr) {
        PopUpAddOptions_ instance = new PopUpAddOptions_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These PopUpAddOptions fields stay null until onFinishInflate has run. ll_add and
        // view_cancel are needed only for their listeners, so they stay local.
        edt_tittle_ar = hasViews.internalFindViewById(R.id.edt_tittle_ar);
        edt_tittle_en = hasViews.internalFindViewById(R.id.edt_tittle_en);
        btn_add = hasViews.internalFindViewById(R.id.btn_add);
        ll_row = hasViews.internalFindViewById(R.id.ll_row);
        tvGroupPopupLabel = hasViews.internalFindViewById(R.id.tvGroupPopupLabel);
        View ll_add = hasViews.internalFindViewById(R.id.ll_add);
        View view_cancel = hasViews.internalFindViewById(R.id.view_cancel);
        // The null checks let a layout without one of these ids bind without crashing; the
        // matching action is then just unreachable.
        if (btn_add != null) {
            btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopUpAddOptions_.this.Add();
                }
            });
        }
        if (ll_add != null) {
            ll_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopUpAddOptions_.this.ll_add();
                }
            });
        }
        if (view_cancel != null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopUpAddOptions_.this.view_cancel();
                }
            });
        }
    }

}
