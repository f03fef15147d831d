/*
 * A subclass of PaymentRow that finds the row's child views after inflation and stores them in the
 * parent's fields. Each constructor registers the instance with its own OnViewChangedNotifier.
 * onFinishInflate fires that notifier once, which calls onViewChanged to look up liner_root, view
 * and txt_tittle by id. The static build methods construct an instance and call onFinishInflate
 * themselves, for rows created in code rather than from XML.
 */
package com.app.preorder.modules.Home.Profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentRow_
    extends PaymentRow
    implements HasViews, OnViewChangedListener
{

    /**
     * This flag makes the view lookup run only once per instance, even if onFinishInflate is
     * called more than once (by build and again by inflation).
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PaymentRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PaymentRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static PaymentRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        PaymentRow_ view_ = new PaymentRow_(context, attrs, defStyleAttr);
        view_.onFinishInflate();
        return view_;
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
        // Swaps in this instance's notifier so the static registration lands on it. The previous
        // notifier is then restored, so other views being set up keep theirs.
        OnViewChangedNotifier onViewChangedNotifier_previous = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_previous);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static PaymentRow build(Context context, AttributeSet attrs) {
        PaymentRow_ view_ = new PaymentRow_(context, attrs);
        view_.onFinishInflate();
        return view_;
    }

    /**
     * Field names and ids differ here: txt_tittle is read from R.id.txt_tittle_prof.
     */
    public void onViewChanged(HasViews hasViews) {
        liner_root = hasViews.internalFindViewById(R.id.liner_root);
        view = hasViews.internalFindViewById(R.id.view);
        txt_tittle = hasViews.internalFindViewById(R.id.txt_tittle_prof);
    }
}
