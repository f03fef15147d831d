/*
 * A single meal row in the list, filled from a TMeal by bindViews. It shows the name, categories,
 * calories, price (the offer price when an offer exists), image and description, plus an approval
 * state with an enable toggle. Toggling, confirmed deletion, editing and tapping the row all act
 * on the meal bound most recently. Toggling and deleting go through the MealFragment handed in by
 * FragmentInstance, while edit and tap open other screens directly.
 */
package com.app.preorder.modules.Home.Meal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.model.TMeal;
import com.app.preorder.model.TMealCategory;
import com.app.preorder.modules.AddMeal.AddMealActivity_;
import com.app.preorder.modules.Details.MealDetailsActivity_;
import com.app.preorder.modules.base.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zcw.togglebutton.ToggleButton;

import java.util.List;

public class MealRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {
    TextView tvName;
    TextView tvCalories;
    TextView tvCategory;
    TextView tv_pending;
    LinearLayout ll_status;
    TextView tvDesc;
    TextView tv_status;
    TextView tvPrice;
    SimpleDraweeView imgMeal;
    ToggleButton toggleMeal;

    Context context;
    int pos;
    TMeal tMeal;
    /**
     * Stays null unless FragmentInstance receives a MealFragment.
     */
    MealFragment mealFragment;

    public MealRow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public MealRow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }


    private void Init() {
        this.setOnClickListener(this);
    }

    @Override
    public void bindViews(Object data, int position) {
        this.tMeal = (TMeal) data;
        this.pos = position;

        tvName.setText(tMeal.getNameWithLang());
        // A null category list clears tvCategory.
        if (tMeal.gettCategoryList() != null) {
            tvCategory.setText(getCategoryName(tMeal.gettCategoryList()));
        } else {
            tvCategory.setText("");
        }
        tvCalories.setText(tMeal.getI_calories_num() + " " + getContext().getString(R.string.calories));

        //Check If Offer Exists
        if (tMeal.gettOffer() != null) {
            tvPrice.setText(Utils.doublefmt2(tMeal.gettOffer().getD_new_price()) + " " + MainApplication.getS_currency());
        } else {
            tvPrice.setText(Utils.doublefmt2(tMeal.getD_price()) + " " + MainApplication.getS_currency());
        }
        imgMeal.setImageURI(tMeal.getS_image());
        // The row view can be reused for another meal, so the toggle is reset to off and turned on
        // only for a meal that is both approved and enabled.
        toggleMeal.setToggleOff();

        // Unapproved meals show the pending label instead of the status block.
        if (tMeal.isB_approved()) {
            ll_status.setVisibility(VISIBLE);
            tv_pending.setVisibility(View.GONE);
            if (tMeal.isbEnabled()) {
                tv_status.setText(getResources().getString(R.string.cat_statuse));
                toggleMeal.setToggleOn();
            } else {
                tv_status.setText(getResources().getString(R.string.cat_statuse_off));
            }
        } else {
            ll_status.setVisibility(View.GONE);
            tv_pending.setVisibility(View.VISIBLE);
        }


        // The listener is replaced on every bind and reads the tMeal field, so it acts on the
        // currently bound meal. It sends only the id, and it updates the status text locally from
        // the new toggle state without waiting for a reply.
        toggleMeal.setOnToggleChanged(isCheck -> {
            if (mealFragment != null) {
                mealFragment.sendCheckedMeal(tMeal.getPkIId());
                if (isCheck) {
                    tv_status.setText(getResources().getString(R.string.cat_statuse));
                } else {
                    tv_status.setText(getResources().getString(R.string.cat_statuse_off));
                }
            }
        });
        tvDesc.setText(tMeal.getDescWithLang());
    }

    private String getCategoryName(List<TMealCategory> tMealCategories) {
        // Joins the localized names with " , ". For categories A and B the result is "A , B", and
        // an empty list gives "".
        String Name = "";
        for (int i = 0; i < tMealCategories.size(); i++) {
            if (i == 0) {
                Name = Name + tMealCategories.get(i).getNameWithLang();
            } else {
                Name = Name + " , " + tMealCategories.get(i).getNameWithLang();
            }
        }
        return Name;
    }

    @Override
    public void onClick(View view) {
        MealDetailsActivity_.intent(getContext()).tMeal(tMeal).start();
    }

    void imgDelete() {
        // Asks for confirmation first; only the yes button sends the delete, and the fragment then
        // shows its spinner.
        SweetAlertDialogHelper.getInstance()
                .setS_msg(getContext().getString(R.string.delete_meal_msg))
                .setDialogType(SweetAlertDialog.WARNING_TYPE)
                .setRunYesBtn(() -> {
                    mealFragment.sendDeleteMeal(tMeal.getPkIId());
                })
                .setRunNoBtn(() -> {

                })
                .show();
    }

    @Override
    public void FragmentInstance(BaseFragment baseFragment) {
        // Any other fragment type is ignored, which leaves mealFragment unchanged.
        if (baseFragment instanceof MealFragment) {
            mealFragment = (MealFragment) baseFragment;
        }
    }

    void imgEdit() {
        // Opens the add screen with the bound meal passed in.
        AddMealActivity_.intent(getContext()).tMeal(tMeal).start();
    }
}
