/*
 * Subclass that fills in CustomActionBar's views through the AndroidAnnotations view-change
 * notifier. Each constructor registers this instance with its own notifier. The first
 * onFinishInflate call then makes that notifier run onViewChanged, which looks up the child views
 * by id, attaches the back and save click listeners and finally calls initViews. The static build
 * methods construct an instance and call onFinishInflate themselves, so a bar created in code gets
 * its views bound too.
 */
package com.app.preorder.customViews;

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

public final class CustomActionBar_ extends CustomActionBar
        implements HasViews, OnViewChangedListener {
    /**
     * Ensures the binding runs at most once, even if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomActionBar_(Context context) {
        super(context);
        init_();
    }

    public CustomActionBar_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomActionBar_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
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
        // Swaps this instance's notifier in only while registering, so the listener lands on it;
        // the previously active notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"hiding","unchecked"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static CustomActionBar build(Context context) {
        CustomActionBar_ instance = new CustomActionBar_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CustomActionBar build(Context context, AttributeSet attrs) {
        CustomActionBar_ instance = new CustomActionBar_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CustomActionBar build(Context context, AttributeSet attrs, int defStyleAttr) {
        CustomActionBar_ instance = new CustomActionBar_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        img_back = (ImageView) hasViews.internalFindViewById(R.id.img_back);
        txt_save = (TextView) hasViews.internalFindViewById(R.id.txt_save);
        liner_back = (LinearLayout) hasViews.internalFindViewById(R.id.liner_back);
        txt_tittle = (TextView) hasViews.internalFindViewById(R.id.txt_tittle);
        txt_main_tittle = (TextView) hasViews.internalFindViewById(R.id.txt_main_tittle);
        // Null checks let the same binding run on a layout that lacks one of these views; that
        // view's listener is then not attached.
        if (liner_back != null) {
            liner_back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomActionBar_.this.ib_back();
                }
            });
        }
        if (txt_save != null) {
            txt_save.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomActionBar_.this.save();
                }
            });
        }
        // Called last so initViews can rely on the fields assigned just above.
        initViews();
    }
}
