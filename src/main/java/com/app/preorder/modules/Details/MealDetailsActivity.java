/*
 * Shows one meal's details: the meal passed in as an extra supplies the id that each onResume
 * sends through a DetailsViewModel request, and the first meal of the returned list replaces the
 * held meal and is drawn by handleMeal. While a request runs, the content view is hidden and the
 * progress bar shown, and handleMeal reverses that once a result arrives. Ingredients, additions
 * and options each have a label and a list that are shown or hidden together, and each list gets a
 * new adapter for every result. The add button hands the meal held at that moment to
 * AddMealActivity_.
 */
package com.app.preorder.modules.Details;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.model.TGroup;
import com.app.preorder.model.TGroupOptions;
import com.app.preorder.model.TIngredient;
import com.app.preorder.model.TMeal;
import com.app.preorder.model.TMealCategory;
import com.app.preorder.modules.AddMeal.AddMealActivity_;
import com.app.preorder.modules.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.HashMap;
import java.util.List;

@EActivity(R.layout.activity_meal_details)
public class MealDetailsActivity extends BaseActivity {

    /**
     * Created in InitViewModel from afterViews, which runs during onCreate, so it exists before
     * onResume uses it.
     */
    public DetailsViewModel<TMeal> mealDetailsViewModel;
    /**
     * Starts as the launching extra and is replaced by each non-empty result, so tvAddMeal always
     * passes the latest fetched meal.
     */
    @Extra
    TMeal tMeal;

    @ViewById
    RecyclerView rlvIngredient, rlvOptions, rlvAdditions;
    @ViewById
    SimpleDraweeView imgMeal;
    @ViewById
    TextView tvMeal, tvCalories, tv_pending, tvCategory, tvDesc, tvIngredientLabel, tvAdditionalLabel, tvOptionsLabel;
    @ViewById
    View view, progress_bar;

    NAdapter<TIngredient> nAdapterIngredient;
    NAdapter<TGroupOptions> nAdapterOptions;
    NAdapter<TGroup> nAdapterAdditional;

    @AfterViews
    public void afterViews() {
        InitViewModel();
    }

    private void handleMeal(TMeal tMeal) {
        if (tMeal == null) return;

        // The pending label appears only while the meal is not approved.
        tv_pending.setVisibility(!tMeal.isB_approved() ? View.VISIBLE : View.GONE);
        tvMeal.setText(tMeal.getNameWithLang());
        // With a null category list, the category text from an earlier result stays as it was.
        if (tMeal.gettCategoryList() != null)
            tvCategory.setText(getCategoryName(tMeal.gettCategoryList()));
        tvCalories.setText(tMeal.getI_calories_num() + " " + getString(R.string.calories));
        imgMeal.setImageURI(tMeal.getS_image());
        tvDesc.setText(tMeal.getDescWithLang());
        Utils.makeTextViewResizable(tvDesc, false, MainApplication.MaxInTextView, getString(R.string.more), true);

        // A section shows only while its list has items. A later result with an empty list hides
        // a section and rows shown by an earlier result.
        if (tMeal.gettIngredientsList() != null && !tMeal.gettIngredientsList().isEmpty()) {
            tvIngredientLabel.setVisibility(View.VISIBLE);
            rlvIngredient.setVisibility(View.VISIBLE);
            initRecycle(tMeal.gettIngredientsList());
        } else {
            tvIngredientLabel.setVisibility(View.GONE);
            rlvIngredient.setVisibility(View.GONE);
        }
        if (tMeal.gettGroupList() != null && !tMeal.gettGroupList().isEmpty()) {
            tvAdditionalLabel.setVisibility(View.VISIBLE);
            rlvAdditions.setVisibility(View.VISIBLE);
            initAddsRecycle(tMeal.gettGroupList());
        } else {
            tvAdditionalLabel.setVisibility(View.GONE);
            rlvAdditions.setVisibility(View.GONE);
        }
        if (tMeal.gettGroupOptions() != null && !tMeal.gettGroupOptions().isEmpty()) {
            tvOptionsLabel.setVisibility(View.VISIBLE);
            rlvOptions.setVisibility(View.VISIBLE);
            initOptionsRecycle(tMeal.gettGroupOptions());
        } else {
            tvOptionsLabel.setVisibility(View.GONE);
            rlvOptions.setVisibility(View.GONE);
        }
        // Undoes what onResume set up by hiding the spinner and showing the content.
        progress_bar.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Joins the names with " , " between them, so names A, B and C give "A , B , C", one name
     * gives just that name, and an empty list gives "".
     */
    private String getCategoryName(List<TMealCategory> tMealCategories) {
        String name = "";
        for (int i = 0; i < tMealCategories.size(); i++) {
            if (i == 0)
                name += tMealCategories.get(i).getNameWithLang();
            else
                name += " , " + tMealCategories.get(i).getNameWithLang();
        }
        return name;
    }

    private void InitViewModel() {
        // Scoping the provider to this activity returns the same view model across configuration
        // changes, so observers re-attach to its existing live data.
        mealDetailsViewModel = new ViewModelProvider(this).get(DetailsViewModel.class);
        // Only a false value hides the loading state; a true value does nothing here.
        mealDetailsViewModel.getStartRequestMutableLiveData().observe(this, b -> {
            if (!b) hideLoading();
        });
        // A null or empty list keeps the previous meal and redraws it, which still clears the
        // progress bar.
        mealDetailsViewModel.getListDataMutableLiveData().observe(this, mealList -> {
            if (mealList != null && !mealList.isEmpty())
                tMeal = mealList.get(0);
            handleMeal(tMeal);
        });

    }

    /**
     * A flexbox row manager lays ingredient rows side by side, unlike the vertical lists used for
     * additions and options.
     */
    public void initRecycle(List<TIngredient> data) {
        // A new adapter for each result replaces the previous one, so rows from an earlier meal
        // are not kept.
        nAdapterIngredient = new NAdapter<>(R.layout.row_ingredient);
        nAdapterIngredient.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);

        RecyclerView.LayoutManager layoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW);

        rlvIngredient.setLayoutManager(layoutManager);
        rlvIngredient.setAdapter(nAdapterIngredient);
        nAdapterIngredient.setNewInstance(data);
    }

    public void initAddsRecycle(List<TGroup> tGroupList) {
        nAdapterAdditional = new NAdapter<>(R.layout.row_additions);
        nAdapterAdditional.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rlvAdditions.setLayoutManager(layoutManager);
        rlvAdditions.setAdapter(nAdapterAdditional);
        nAdapterAdditional.setNewInstance(tGroupList);
    }

    public void initOptionsRecycle(List<TGroupOptions> tGroupOptionsList) {
        nAdapterOptions = new NAdapter<>(R.layout.row_group_options);
        nAdapterOptions.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rlvOptions.setLayoutManager(layoutManager);
        rlvOptions.setAdapter(nAdapterOptions);
        nAdapterOptions.setNewInstance(tGroupOptionsList);
    }

    @Click
    public void imgBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Click
    void tvAddMeal() {
        // Passes the held meal, which is the fetched one once any result has arrived.
        AddMealActivity_.intent(this).tMeal(tMeal).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> hashMap = new HashMap<>();
        // Needs a non-null tMeal, that is, the extra must have been supplied when the activity was
        // launched.
        hashMap.put("id", tMeal.getPkIId());
        mealDetailsViewModel.setRequestData(hashMap);
        // Running on every resume means that coming back from AddMealActivity_ fetches the meal
        // again.
        mealDetailsViewModel.startRequest();
        progress_bar.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
    }
}
