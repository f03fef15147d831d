/*
 * A ConstantListRow subclass that adds a one-time view-change notification. The static build
 * methods construct a row in code and then call onFinishInflate themselves. That call notifies the
 * row's OnViewChangedNotifier listeners and then runs the parent's finish logic.
 */
package com.app.preorder.modules.Home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConstantListRow_ extends ConstantListRow
        implements HasViews
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ConstantListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public ConstantListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ConstantListRow build(Context context, AttributeSet attrs, int defStyle) {
        ConstantListRow_ instance = new ConstantListRow_(context, attrs, defStyle);
        // onFinishInflate is called by hand here because a row created with new is not inflated
        // from XML, so the framework would not call it.
        instance.onFinishInflate();
        return instance;
    }

    public static ConstantListRow build(Context context, AttributeSet attrs) {
        ConstantListRow_ instance = new ConstantListRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }


    @Override
    public void onFinishInflate() {
        // The flag keeps the notification to the first call on each instance, even if
        // onFinishInflate runs more than once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
