package com.app.preorder.modules.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * Base pop up view class
 */
public abstract class BasePopUp extends LinearLayout {

    /**
     * after view set up
     *
     * @param dialog dialog showing the pop up
     */
    public abstract void AfterView(AlertDialog dialog);

    /**
     * The three constructors mirror LinearLayout's, so the view can be inflated from XML, which
     * uses the (Context, AttributeSet) form.
     */
    public BasePopUp(Context context) {
        super(context);
    }

    public BasePopUp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePopUp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
