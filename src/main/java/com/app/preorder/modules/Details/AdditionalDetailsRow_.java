/*
 * Concrete subclass of AdditionalDetailsRow that finds the row's child views through the
 * AndroidAnnotations view-change notifier. Each constructor registers the instance with its own
 * notifier. The first onFinishInflate call fires onViewChanged, which looks up tvAdditional and
 * tvPrice by id. The static build methods construct the row and call onFinishInflate at once, so
 * the fields are set before the row is returned.
 */
package com.app.preorder.modules.Details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdditionalDetailsRow_ extends AdditionalDetailsRow implements HasViews, OnViewChangedListener {

    /**
     * Guards the view lookup so it runs only once, even if onFinishInflate is called a second time
     * by the framework after build has already called it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AdditionalDetailsRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AdditionalDetailsRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate directly, so a row made in code has its child views looked up before
     * the caller gets it.
     */
    public static AdditionalDetailsRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        AdditionalDetailsRow_ instance_ = new AdditionalDetailsRow_(context, attrs, defStyleAttr);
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

    /**
     * Makes this instance's notifier current just long enough for registerOnViewChangedListener to
     * attach this view to it. It then restores the previous notifier so that other views being set
     * up are not affected.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static AdditionalDetailsRow build(Context context, AttributeSet attrs) {
        AdditionalDetailsRow_ instance_ = new AdditionalDetailsRow_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id that is missing from the inflated layout, which
        // would leave the field null.
        tvAdditional = (TextView) hasViews.internalFindViewById(R.id.tvAdditional);
        tvPrice = (TextView) hasViews.internalFindViewById(R.id.tvPrice);
    }
}
