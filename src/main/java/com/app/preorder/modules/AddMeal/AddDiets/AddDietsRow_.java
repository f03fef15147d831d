/*
 * Concrete AddDietsRow that looks up tvAdditional and cbx_added by id once its children exist,
 * using the androidannotations OnViewChangedNotifier. Each constructor registers this instance on
 * its own notifier. The first onFinishInflate fires that notifier, which calls onViewChanged to
 * assign the fields. The build factories call onFinishInflate themselves, so a row created in code
 * is wired before it is used.
 */
package com.app.preorder.modules.AddMeal.AddDiets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("ALL")
public final class AddDietsRow_ extends AddDietsRow
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AddDietsRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AddDietsRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static AddDietsRow build(Context context, AttributeSet attrs, int defStyle) {
        AddDietsRow_ instance = new AddDietsRow_(context, attrs, defStyle);
        // A view created with new is never inflated from XML, so onFinishInflate is called
        // directly to run the field lookup.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guards against a second lookup when both a factory and the layout inflater call
        // onFinishInflate.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is swapped in only for the registration and the previous one is
        // then restored, so the listener is attached to this row's notifier rather than to
        // whichever one was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static AddDietsRow build(Context context, AttributeSet attrs) {
        AddDietsRow_ instance = new AddDietsRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvAdditional = ((TextView) hasViews.internalFindViewById(R.id.tvAdditional));
        cbx_added = ((CheckBox) hasViews.internalFindViewById(R.id.cbx_added));
    }

}
