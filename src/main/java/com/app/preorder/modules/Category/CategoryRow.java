/*
 * Displays one category in the list and turns taps on it into calls on CategoryActivity. The
 * adapter calls bindViews with each item, which fills the title, item count, status text and
 * toggle and keeps the item for the handlers. Toggling requests an enabled-state update, remove
 * asks for confirmation before deleting, and edite opens the add/edit popup with this category
 * selected. The child views are assigned by the subclass once the row is inflated.
 */
package com.app.preorder.modules.Category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.model.TMealCategory;
import com.app.preorder.modules.Category.AddCategury.PopUpAddCategory;
import com.zcw.togglebutton.ToggleButton;

public class CategoryRow extends LinearLayout implements ViewBinder<Object>,
        android.view.View.OnClickListener {
    TextView txt_meal_tittle;

    public TextView txt_isavailable;

    TextView txt_count;

    ImageView img_edite, img_remove;

    int pos;

    ToggleButton toggleCategory;


    TMealCategory category;
    CategoryActivity activity;
    Context context;

    /**
     * activity is set only when the row's context is a CategoryActivity. Otherwise it stays null
     * and the toggle handler does nothing.
     */
    private void Init() {
        if (getContext() instanceof CategoryActivity)
            activity = (CategoryActivity) getContext();
        setOnClickListener(this);


    }

    public CategoryRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public CategoryRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }


    /**
     * Keeps the bound item and position even when the item is null, and leaves the views unchanged
     * in that case.
     */
    @Override
    public void bindViews(Object object, int adapterPosition) {
        TMealCategory obj = (TMealCategory) object;

        this.category = obj;
        this.pos = adapterPosition;
        if (category == null)
            return;

        txt_meal_tittle.setText(category.getNameWithLang());
        txt_count.setText(String.valueOf(obj.getI_items_count()));

        // Resetting to off first stops a reused row from showing the previous item's on state.
        // Only enabled categories turn it back on.
        toggleCategory.setToggleOff();
        if (obj.isbEnabled()) {
            txt_isavailable.setText(getResources().getString(R.string.cat_statuse));
            toggleCategory.setToggleOn();
        } else {
            txt_isavailable.setText(getResources().getString(R.string.cat_statuse_off));
        }
        // The listener is replaced on every bind and reads the category field, so it acts on the
        // row's current item. It passes that item rather than the new toggle state.
        toggleCategory.setOnToggleChanged(on -> {
            if (category != null && activity != null) {
                activity.editeObject(category);
            }
        });

    }


    /**
     * The delete happens only from the dialog's yes button, using the id of the category bound
     * when the button is pressed.
     */
    public void remove() {
        SweetAlertDialogHelper.getInstance()
                .setS_msg(getResources().getString(R.string.delete_msg))
                .setB_Cancelable(true)
                .setDialogType(SweetAlertDialog.NORMAL_TYPE)
                .setRunYesBtn(new Runnable() {
                    @Override
                    public void run() {
                        activity.deleteObject(category.getPkIId());
                    }
                })
                .show();

    }


    /**
     * The selection is stored on the activity before the popup is inflated, so getCat returns this
     * category rather than the null that addMore leaves.
     */
    public void edite() {
        activity.setCat(category);
        activity.popUpAddCategory = (PopUpAddCategory) MainApplication.getBaseActivity().mLayoutInflater.inflate(R.layout.popup_add_category, null);
        Utils.showPopup(activity.popUpAddCategory, true, true, new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    @Override
    public void onClick(View view) {


    }
}
