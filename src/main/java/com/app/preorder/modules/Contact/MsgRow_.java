/*
 * Supplies MsgRow's child views: the constructors register this row as a view-changed listener,
 * and the first onFinishInflate looks the children up by id. The build methods create a row and
 * run that step directly.
 */
package com.app.preorder.modules.Contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MsgRow_
    extends MsgRow
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the lookup so a repeated onFinishInflate does not rebind the fields.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MsgRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MsgRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate itself so the fields are bound even without layout inflation.
     */
    public static MsgRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        MsgRow_ instance = new MsgRow_(context, attrs, defStyleAttr);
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

    /**
     * Swaps in this row's notifier only while registering, then restores the previous one, so the
     * registration lands on this row alone.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static MsgRow build(Context context, AttributeSet attrs) {
        MsgRow_ instance = new MsgRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Ids missing from the row layout leave their fields null, and bindViews would then fail on
     * them.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        ll_date = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_date));
        ll_contact_msg = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_contact_msg));
        ll_my_msg = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_my_msg));
        ll_time = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_time));
        imgSeeMsg = ((ImageView) hasViews.internalFindViewById(R.id.imgSeeMsg));
        tvMsgContact = ((TextView) hasViews.internalFindViewById(R.id.tvMsgContact));
        tvTime = ((TextView) hasViews.internalFindViewById(R.id.tvTime));
        tvMsg = ((TextView) hasViews.internalFindViewById(R.id.tvMsg));
        tvDate = ((TextView) hasViews.internalFindViewById(R.id.tvDate));
    }

}
