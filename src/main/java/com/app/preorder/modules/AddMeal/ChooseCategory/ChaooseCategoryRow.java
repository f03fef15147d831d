/*
 * Renders one category chip and toggles that category in the hosting AddMealActivity's selection.
 * bindViews stores the category and paints the card accent with white text when the activity
 * already holds it, or grey with dark text otherwise. A click flips the selection through
 * addCategory or removeCategory and repaints to match. Both constructors require a Context that is
 * an AddMealActivity, because Init casts it.
 */
package com.app.preorder.modules.AddMeal.ChooseCategory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.app.preorder.R;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.model.TMealCategory;
import com.app.preorder.modules.AddMeal.AddMealActivity;

public class ChaooseCategoryRow extends LinearLayout implements ViewBinder<Object>,
        View.OnClickListener {
    CardView cv_item;
    TextView tvName;
    TMealCategory tMealCategory;
    Context context;
    /**
     * Set by the cast in Init; a context of any other type throws ClassCastException during
     * construction.
     */
    AddMealActivity addMealActivity;

    public ChaooseCategoryRow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public ChaooseCategoryRow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        addMealActivity = (AddMealActivity) getContext();
        this.setOnClickListener(this);
    }

    @Override
    public void bindViews(Object object, int pos) {
        // Runs again each time the row is recycled for a new position, so the stored category and
        // its colours are replaced on every bind. onClick reads this field.
        tMealCategory = (TMealCategory) object;
        tvName.setText(tMealCategory.getNameWithLang());

        if (addMealActivity.isCategoryFounded(tMealCategory)) {
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            cv_item.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        } else {
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black_color));
            cv_item.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_light));
        }
    }

    @Override
    public void onClick(View v) {
        // Colours are repainted here instead of by rebinding, so view and selection agree right
        // after the click.
        if (addMealActivity.isCategoryFounded(tMealCategory)) {
            addMealActivity.removeCategory(tMealCategory);
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black_color));
            cv_item.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_light));
        } else {
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            cv_item.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            addMealActivity.addCategory(tMealCategory);
        }
    }

}
