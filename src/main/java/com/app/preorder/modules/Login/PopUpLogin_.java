/*
 * Subclass of PopUpLogin on the AndroidAnnotations runtime that binds the popup's view fields and
 * wires the login button and the forgot-password link. Each constructor registers the instance
 * with its own notifier, and the first onFinishInflate fires it, which runs onViewChanged. The
 * static build methods construct an instance and call onFinishInflate themselves, for popups
 * created in code rather than inflated from XML.
 */
package com.app.preorder.modules.Login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PopUpLogin_ extends PopUpLogin
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards binding so that a later onFinishInflate call does not look up the views again or
     * attach the click listeners twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PopUpLogin_(Context context) {
        super(context);
        init_();
    }

    public PopUpLogin_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PopUpLogin_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static PopUpLogin build(Context context) {
        PopUpLogin_ instance = new PopUpLogin_(context);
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
        // Swapping in this instance's notifier makes the registration land on it. The previous
        // static notifier is put back straight afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View > T internalFindViewById(int id) {
        return((T) findViewById(id));
    }

    public static PopUpLogin build(Context context, AttributeSet attrs) {
        PopUpLogin_ instance = new PopUpLogin_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PopUpLogin build(Context context, AttributeSet attrs, int defStyleAttr) {
        PopUpLogin_ instance = new PopUpLogin_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Lookups return null for ids absent from the view tree. The two click targets are
     * null-checked before listeners are attached.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        edtEmail = hasViews.internalFindViewById(R.id.edtEmail);
        ll_pass = hasViews.internalFindViewById(R.id.ll_pass);
        ll_email = hasViews.internalFindViewById(R.id.ll_email);
        edtPass = hasViews.internalFindViewById(R.id.edtPass);
        liner_forget = hasViews.internalFindViewById(R.id.ll_forget);
        btn_login = hasViews.internalFindViewById(R.id.btn_login);
        if (btn_login!= null) {
            btn_login.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PopUpLogin_.this.login();
                }

            }
            );
        }
        if (liner_forget!= null) {
            liner_forget.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PopUpLogin_.this.getPass();
                }

            }
            );
        }
    }

}
