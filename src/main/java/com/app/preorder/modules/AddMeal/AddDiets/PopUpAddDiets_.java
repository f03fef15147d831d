/*
 * Concrete PopUpAddDiets that finds rlv_diets and btn_add by id and attaches btn_add's click to
 * the confirm action. Each constructor registers this instance on a private OnViewChangedNotifier.
 * The first onFinishInflate fires that notifier, and onViewChanged then assigns the fields.
 * Because the build factories call onFinishInflate themselves, a popup built in code has its views
 * wired before the hosting dialog calls AfterView or setAllData.
 */
package com.app.preorder.modules.AddMeal.AddDiets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("ALL")
public final class PopUpAddDiets_
    extends PopUpAddDiets
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PopUpAddDiets_(Context context) {
        super(context);
        init_();
    }

    public PopUpAddDiets_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PopUpAddDiets_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static PopUpAddDiets build(Context context) {
        PopUpAddDiets_ instance = new PopUpAddDiets_(context);
        // A view made with new is not inflated from XML, so the lookup is triggered here by hand.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the lookup and the click wiring to one run, even if onFinishInflate is
        // also called by the inflater.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the current notifier; it is put back right after registering, so
        // only this instance's notifier gains the listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static PopUpAddDiets build(Context context, AttributeSet attrs) {
        PopUpAddDiets_ instance = new PopUpAddDiets_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PopUpAddDiets build(Context context, AttributeSet attrs, int defStyle) {
        PopUpAddDiets_ instance = new PopUpAddDiets_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rlv_diets = ((RecyclerView) hasViews.internalFindViewById(R.id.rlv_diets));
        btn_add = ((Button) hasViews.internalFindViewById(R.id.btn_add));
        // If the layout has no btn_add, inflation still succeeds and the confirm action is simply
        // not attached.
        if (btn_add != null) {
            btn_add.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Delegates to the parent's btn_add, which dismisses the dialog and refreshes
                    // the activity's diets.
                    PopUpAddDiets_.this.btn_add();
                }

            });
        }
    }

}
