/*
 * Concrete AdditionsView that assigns edt_tittle_en, edt_tittle_ar and edtPrice by id once its
 * children exist, through the androidannotations OnViewChangedNotifier. Each constructor registers
 * this instance as a listener on a private notifier. The first onFinishInflate fires it, and
 * onViewChanged does the lookups. SetData on the parent dereferences these fields, so the row must
 * be inflated, or built through a factory, before SetData is called.
 */
package com.app.preorder.modules.AddMeal.AddGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("ALL")
public final class AdditionsView_
    extends AdditionsView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AdditionsView_(Context context) {
        super(context);
        init_();
    }

    public AdditionsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AdditionsView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static AdditionsView build(Context context) {
        AdditionsView_ instance = new AdditionsView_(context);
        // A view created with new is not inflated from XML, so onFinishInflate is called directly
        // to run the field lookup.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag ensures the lookup happens once, whether onFinishInflate comes from a factory,
        // the inflater, or both.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is restored after registering, so only this row's own notifier
        // receives the listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this row's own children, so ids repeated in sibling rows resolve to this row's
        // fields.
        return ((T) findViewById(id));
    }

    public static AdditionsView build(Context context, AttributeSet attrs) {
        AdditionsView_ instance = new AdditionsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AdditionsView build(Context context, AttributeSet attrs, int defStyle) {
        AdditionsView_ instance = new AdditionsView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        edt_tittle_en = ((EditText) hasViews.internalFindViewById(R.id.edt_tittle_en));
        edt_tittle_ar = ((EditText) hasViews.internalFindViewById(R.id.edt_tittle_ar));
        edtPrice = ((EditText) hasViews.internalFindViewById(R.id.edtPrice));
    }

}
