/*
 * Wires the category popup's list and confirm button on top of PopUpChooseCategory. Every
 * constructor registers the instance with a private OnViewChangedNotifier and then restores the
 * notifier that was current before. onFinishInflate, called by each build factory right after
 * construction, fires the notifier once. onViewChanged then assigns rlv_category and btn_add by id
 * and routes button clicks to btn_add. setAllData depends on rlv_category, so it only works after
 * this binding.
 */
package com.app.preorder.modules.AddMeal.ChooseCategory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PopUpChooseCategory_ extends PopUpChooseCategory
        implements HasViews, OnViewChangedListener {

    /**
     * Makes the notifier fire only on the first onFinishInflate call; repeats only forward to
     * super.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public PopUpChooseCategory_(Context context) {
        super(context);
        init_();
    }

    public PopUpChooseCategory_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PopUpChooseCategory_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static PopUpChooseCategory build(Context context) {
        PopUpChooseCategory_ instance = new PopUpChooseCategory_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // super runs after the lookup, so the parent already sees rlv_category and btn_add.
        super.onFinishInflate();
    }

    private void init_() {
        // Swap, register, restore: registration targets the current static notifier, and restoring
        // it keeps other views' notifiers intact.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The generic return takes the assignment's View subtype; a wrong type fails there with
        // ClassCastException.
        return (T) findViewById(id);
    }

    public static PopUpChooseCategory build(Context context, AttributeSet attrs) {
        PopUpChooseCategory_ instance = new PopUpChooseCategory_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PopUpChooseCategory build(Context context, AttributeSet attrs, int defStyleAttr) {
        PopUpChooseCategory_ instance = new PopUpChooseCategory_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No null check on rlv_category, so initRecycleCategory would fail if the layout lacked
        // this id.
        rlv_category = hasViews.internalFindViewById(R.id.rlv_category);
        btn_add = hasViews.internalFindViewById(R.id.btn_add);
        // The listener is added only when the button exists; it calls btn_add, which dismisses the
        // dialog and refreshes the activity.
        if (btn_add != null) {
            btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopUpChooseCategory_.this.btn_add();
                }
            });
        }
    }

}
