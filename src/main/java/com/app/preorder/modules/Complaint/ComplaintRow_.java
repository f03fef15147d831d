/*
 * Extends ComplaintRow to find its child views and wire the phone click once inflation finishes.
 * Each constructor registers the row on a private OnViewChangedNotifier. onFinishInflate fires
 * that notifier, and onViewChanged then assigns the fields that ComplaintRow reads. The build
 * factories construct a row and call onFinishInflate directly.
 */
package com.app.preorder.modules.Complaint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.preorder.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ComplaintRow_
    extends ComplaintRow
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes view binding happen at most once, however often onFinishInflate is called.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ComplaintRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ComplaintRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Builds a row in code. Calling onFinishInflate here is what triggers binding of its child
     * views.
     */
    public static ComplaintRow build(Context context, AttributeSet attrs, int defStyle) {
        ComplaintRow_ instance = new ComplaintRow_(context, attrs, defStyle);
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

    private void init_() {
        // The current notifier is swapped in only to register this row on its own notifier, then
        // restored so other views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static ComplaintRow build(Context context, AttributeSet attrs) {
        ComplaintRow_ instance = new ComplaintRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume each id holds the named view type.
        tv_name = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        tv_phone = ((TextView) hasViews.internalFindViewById(R.id.tv_phone));
        tv_tittle = ((TextView) hasViews.internalFindViewById(R.id.tv_tittle));
        tv_time = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        tv_desc = ((TextView) hasViews.internalFindViewById(R.id.tv_desc));
        img_complaint = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.img_complaint));
        // The null check lets a layout without tv_phone still bind; otherwise taps on that view
        // call ComplaintRow.tv_phone.
        if (tv_phone!= null) {
            tv_phone.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ComplaintRow_.this.tv_phone();
                }

            }
            );
        }
    }

}
