/*
 * Action bar whose child views, click wiring and initViews call are supplied by its subclass
 * CustomActionBar_ once the layout is bound. Until that binding runs, the TextView fields are
 * null, so setTittle and setMainTittle must not be called earlier. The setters return this so
 * calls can be chained. A back tap is forwarded to the InerClassInterface registered through
 * setInerClasClickListener.
 */
package com.app.preorder.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication;
import com.app.preorder.modules.Home.Profile.UpdateProfile.UpdateProfileActivity;

public class CustomActionBar extends LinearLayout {
    ImageView img_back;

    public TextView txt_save;

    public LinearLayout liner_back;

    public TextView txt_tittle;




    public TextView txt_main_tittle;

    Context context;


   public CustomActionBar(Context context) {
        super(context);

    }

    public CustomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public CustomActionBar setTittle(String tittle) {
        txt_tittle.setText(tittle);
        return this;
    }


    public  CustomActionBar setMainTittle(String tittle) {

        txt_main_tittle.setText(tittle);
        return this;
    }

    public void initViews() {

        if ( getContext() instanceof UpdateProfileActivity) {
        }
    }



    /**
     * Runs when the back container is clicked. If no listener has been registered, the user only
     * sees the failure toast and nothing else happens.
     */
    public void ib_back() {
        if (inerClasClickListener == null) {
            MainApplication.AndroidToast(getContext().getString(R.string.failed));
            return;

        }
        inerClasClickListener.backClick();
    }

    private InerClassInterface inerClasClickListener;

    public CustomActionBar setInerClasClickListener(InerClassInterface inerClasClickListener) {
        this.inerClasClickListener = inerClasClickListener;
        return this;
    }
    public void save() {

    }

    public CustomActionBar setHasSubTitle(boolean isSubChild) {
        return this;
    }
}
