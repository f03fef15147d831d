/*
 * Finds this row's child views and copies them into the fields NotificationRow reads. Each
 * constructor registers the row as a listener on its own notifier. The first onFinishInflate fires
 * that notifier, which calls onViewChanged to look up the views by id. The static build methods
 * construct a row in code and call onFinishInflate themselves, since the framework calls it only
 * after inflating from XML.
 */
package com.app.preorder.modules.Notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificationRow_ extends NotificationRow implements HasViews, OnViewChangedListener {

    /**
     * Guards the notify, so a second onFinishInflate call does not look the views up again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NotificationRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public NotificationRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static NotificationRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        NotificationRow_ instance_ = new NotificationRow_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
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
        // registerOnViewChangedListener adds to whichever notifier is current, so this one is
        // swapped in for the call and the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static NotificationRow build(Context context, AttributeSet attrs) {
        NotificationRow_ instance_ = new NotificationRow_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The time field is bound to the view with id txt_time.
        tv_time = hasViews.internalFindViewById(R.id.txt_time);
        tv_tittle = hasViews.internalFindViewById(R.id.tv_tittle);
        tv_details = hasViews.internalFindViewById(R.id.tv_details);
        txt_order_num = hasViews.internalFindViewById(R.id.txt_order_num);
        img_notification = hasViews.internalFindViewById(R.id.img_notification);

    }

}
