/*
 * A form for adding or editing a restaurant meal. It collects names, descriptions, calories,
 * price, image, categories, diets, ingredients, addition groups, option groups and an optional
 * dated offer, checks them, and posts them through AddMealViewModel. Ingredient, group and
 * option-group lists are pushed back from the view model through LiveData into the adapters, while
 * categories and diets are kept in this activity's own lists. A photo takes two round trips,
 * picker to onResult and then UCrop to onResultCrop, and isOfferImage carries across both to tell
 * which image is being set. The view model's answers come back through observers that show a
 * success dialog, field errors or an error dialog.
 */
package com.app.preorder.modules.AddMeal;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.helper.DateFormatHelper;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.helper.database.DatabaseHelper;
import com.app.preorder.model.TAdditions;
import com.app.preorder.model.TDiet;
import com.app.preorder.model.TGroup;
import com.app.preorder.model.TGroupOptions;
import com.app.preorder.model.TIngredient;
import com.app.preorder.model.TMeal;
import com.app.preorder.model.TMealCategory;
import com.app.preorder.model.TOffer;
import com.app.preorder.model.TOptions;
import com.app.preorder.modules.AddMeal.AddDiets.PopUpAddDiets;
import com.app.preorder.modules.AddMeal.AddGroup.PopUpAddGroup;
import com.app.preorder.modules.AddMeal.AddIngredient.PopUpAddIngredient;
import com.app.preorder.modules.AddMeal.AddOptions.PopUpAddOptions;
import com.app.preorder.modules.AddMeal.ChooseCategory.PopUpChooseCategory;
import com.app.preorder.modules.Category.AddCategury.PopUpAddCategory;
import com.app.preorder.modules.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.yalantis.ucrop.UCrop;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import droidninja.filepicker.FilePickerBuilder;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Form that adds a meal, or edits the one passed as the tMeal extra. AddMealActivity_ binds the
 * views and the click handlers, then calls afterViews. The ingredient, group and option-group
 * lists live in AddMealViewModel; the chosen categories and diets live here. Everything is sent in
 * one multipart POST whose part names follow the JSON properties of TMeal and its nested models.
 */
public class AddMealActivity extends BaseActivity {

    /**
     * The photo picker's request code; AddMealActivity_.onActivityResult routes this code to
     * onResult. Both the meal image and the offer image use it, isOfferImage tells them apart.
     */
    static final int CUSTOM_REQUEST_CODE = 9647;

    /**
     * Null while adding a meal. When editing, it holds the meal from the extra until the reloaded
     * meal replaces it. Its id is sent as pk_i_id, and its stored image lets the form pass without
     * a new photo.
     */
    TMeal tMeal;

    /**
     * Obtained from ViewModelProvider in InitViewModel, and it holds the ingredient, group and
     * option-group lists.
     */
    public AddMealViewModel<TMeal> addMealViewModel;

    /**
     * ll_view holds the whole form and is swapped with progressBar while an edited meal reloads.
     * ll_sale_view holds the offer fields and is shown only while the sale toggle is on.
     */
    LinearLayout ll_sale_view, ll_sale_background, ll_add_photo, ll_add_photo_offer, ll_view;
    /**
     * view_offer_gradient shades the offer image area until an offer image is set, then it is
     * hidden.
     */
    View view_line_sale, view_offer_gradient;
    TextView tvTitle, tvAddMeal;
    ToggleButton toggleSale;
    ProgressBar progressBar;
    EditText edtNameAr, edtNameEn, edtCalories, edtPrice, edtOfferFromDate, edtOfferToDate,
            edtOfferPrice, edtDescriptionAr, edtDescriptionEn;
    SimpleDraweeView imgMeal, imgMealOffer;
    RecyclerView rlvSpecs, rlvDiets, rlvCategory, rlvGroup, rlvOptionsGroup;

    /**
     * There is one adapter per list, each created in initRecycle, and every update hands it a
     * fresh copy of its list.
     */
    NAdapter<TIngredient> nAdapterSpecs;
    NAdapter<TDiet> nAdapterDiets;
    NAdapter<TMealCategory> nAdapterCategory;
    NAdapter<TGroup> nAdapterGroup;
    NAdapter<TGroupOptions> nAdapterOptionsGroup;

    /**
     * The categories and diets chosen for this meal. The pop-up rows change them directly; the
     * lists on the form are redrawn by updateRecycleCategory / updateRecycleDiets.
     */
    List<TMealCategory> tCategoryList = new ArrayList<>();
    List<TDiet> tDietList = new ArrayList<>();

    /**
     * isOffer mirrors the sale toggle and decides whether offer fields are checked and sent.
     * isOfferImage remembers which image the current pick and crop are for. isFromChosen and
     * isToChosen record whether each end of the offer is set, so a date is only compared against
     * an end that exists.
     */
    boolean isOffer, isOfferImage, isFromChosen, isToChosen;
    /**
     * These are the cropped local files picked on this form. When one is null, no file part is
     * sent for that image.
     */
    Uri imageUri, offerImageUri;
    /**
     * Both calendars start at the current moment, so the date pickers open on today until a date
     * is chosen or loaded.
     */
    Calendar calendarFrom = Calendar.getInstance();
    Calendar calendarTo = Calendar.getInstance();

    /**
     * Order matters: the adapters must exist before the observers first deliver. In edit mode the
     * form stays hidden behind the progress bar until the meal is reloaded.
     */
    public void afterViews() {
        // Adapters are created before InitViewModel registers the observers that fill them.
        initRecycle();
        InitViewModel();
        // The toggle's starting state is applied before any meal loads, so a new meal opens with
        // the offer fields hidden.
        initSaleViews();
        // Loads the restaurant's categories in both modes. llViewAllCategory reads the result
        // later from tCategoriesMutableLiveData.
        addMealViewModel.getCategories();
        if (tMeal == null) {
            tvTitle.setText(R.string.add_meal_title);
            tvAddMeal.setText(R.string.add_meal_add);
            ll_view.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            tvTitle.setText(R.string.add_meal_edit_title);
            tvAddMeal.setText(R.string.add_meal_save);
            ll_view.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // The full meal is requested by id, and the list observer then fills the form and
            // reveals it.
            addMealViewModel.getMeal(tMeal.getPkIId());
        }
    }

    private void InitViewModel() {
        // Scoped to this activity through ViewModelProvider.
        addMealViewModel = new ViewModelProvider(this).get(AddMealViewModel.class);

        // True shows a blocking loading dialog while the request runs, and false hides it.
        addMealViewModel.getStartRequestMutableLiveData().observe(this, aBoolean -> {
            if (aBoolean)
                showLoading(getString(R.string.waiting));
            else
                hideLoading();
        });

        // The reloaded meal; an empty result keeps the extra.
        addMealViewModel.getListDataMutableLiveData().observe(this, tMeals -> {
            // A null value carries no result and is skipped.
            if (tMeals == null)
                return;
            if (!tMeals.isEmpty())
                tMeal = tMeals.get(0);
            // The form is filled and revealed even when the reload came back empty, using the meal
            // from the extra.
            handleMeal(tMeal);
            ll_view.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        });

        // Each list gets a copy, so the adapter redraws even when the view model posts the same
        // list again after an in-place change.
        addMealViewModel.ingredientsMutableLiveData.observe(this, tIngredients ->
                nAdapterSpecs.setNewInstance(new ArrayList<>(tIngredients)));
        addMealViewModel.dietsMutableLiveData.observe(this, tDiets ->
                nAdapterDiets.setNewInstance(new ArrayList<>(tDiets)));
        addMealViewModel.groupListMutableLiveData.observe(this, tGroups ->
                nAdapterGroup.setNewInstance(new ArrayList<>(tGroups)));
        addMealViewModel.groupOptionsListMutableLiveData.observe(this, tGroupOptions ->
                nAdapterOptionsGroup.setNewInstance(new ArrayList<>(tGroupOptions)));

        // The dialog cannot be cancelled, so the screen closes only through its button.
        addMealViewModel.getStatusResponseMutableLiveData().observe(this, statusResponse -> {
            // A null response is ignored.
            if (statusResponse == null)
                return;
            // Boolean.TRUE.equals treats a null status as a failure instead of failing on
            // unboxing.
            if (Boolean.TRUE.equals(statusResponse.getStatus())) {
                // The server's message is used when present, otherwise the local "saved" text.
                SweetAlertDialogHelper.getInstance()
                        .setS_msg(TextUtils.isEmpty(statusResponse.getMessage())
                                ? getString(R.string.add_meal_saved) : statusResponse.getMessage())
                        .setB_Cancelable(false)
                        .setDialogType(SweetAlertDialog.SUCCESS_TYPE)
                        .setRunYesBtn(new FinishActivityRunnable(this))
                        .show();
            } else {
                // The failure dialog keeps the form open so the user can correct and resend.
                SweetAlertDialogHelper.getInstance()
                        .setS_msg(statusResponse.getMessage())
                        .setDialogType(SweetAlertDialog.ERROR_TYPE)
                        .show();
            }
        });

        // Field errors go to their fields (the first one takes focus); errors of parts that have
        // no field, and a refusal without field errors, are shown in a dialog.
        addMealViewModel.getErrorModelMutableLiveData().observe(this, errorModel -> {
            if (errorModel == null)
                return;
            // With no field errors, the response's general message is shown, or no message when
            // the response itself is null.
            if (errorModel.error_fields == null || errorModel.error_fields.size() == 0) {
                SweetAlertDialogHelper.getInstance()
                        .setS_msg(errorModel.getStatusResponse() == null ? null
                                : errorModel.getStatusResponse().getMessage())
                        .setDialogType(SweetAlertDialog.ERROR_TYPE)
                        .show();
                return;
            }
            // Maps the part names tvAddMeal sends to the fields they came from. Names not listed
            // here, such as list items, images and ids, fall into the dialog text.
            Map<String, EditText> fields = new HashMap<>();
            fields.put("s_name_ar", edtNameAr);
            fields.put("s_name_en", edtNameEn);
            fields.put("s_description_ar", edtDescriptionAr);
            fields.put("s_description_en", edtDescriptionEn);
            fields.put("i_calories_num", edtCalories);
            fields.put("d_price", edtPrice);
            fields.put("dt_from_date", edtOfferFromDate);
            fields.put("dt_to_date", edtOfferToDate);
            fields.put("d_new_price", edtOfferPrice);
            EditText first = null;
            StringBuilder others = new StringBuilder();
            for (Map.Entry<String, String> error : errorModel.error_fields.entrySet()) {
                // The offer's parts may be named "offer[d_new_price]", "offer.d_new_price" or
                // "d_new_price".
                String key = error.getKey().replaceFirst("^offer(\\.|\\[)", "").replace("]", "");
                // The key is normalised before lookup. "offer[d_new_price]" loses "offer[" and
                // then "]" to become "d_new_price", and "offer.dt_to_date" becomes "dt_to_date".
                // "groups[0][s_name_ar]" becomes "groups[0[s_name_ar", which matches no field and
                // goes to the dialog.
                EditText field = fields.get(key);
                if (field != null) {
                    // The server's text is shown on the field itself, and the field that takes
                    // focus follows the map's iteration order.
                    field.setError(error.getValue());
                    if (first == null)
                        first = field;
                } else {
                    // Messages for parts without a field are joined one per line.
                    if (others.length() > 0)
                        others.append("\n");
                    others.append(error.getValue());
                }
            }
            if (first != null)
                first.requestFocus();
            if (others.length() > 0)
                SweetAlertDialogHelper.getInstance()
                        .setS_msg(others.toString())
                        .setDialogType(SweetAlertDialog.ERROR_TYPE)
                        .show();
        });
    }

    public void initRecycle() {
        // Categories, diets and ingredients wrap as chips across rows with FlexboxLayoutManager,
        // while groups and option groups are vertical lists.
        nAdapterCategory = new NAdapter<>(R.layout.row_category_add_meal);
        initList(rlvCategory, nAdapterCategory, new FlexboxLayoutManager(this, FlexDirection.ROW));
        nAdapterDiets = new NAdapter<>(R.layout.row_diet_add_meal);
        initList(rlvDiets, nAdapterDiets, new FlexboxLayoutManager(this, FlexDirection.ROW));
        nAdapterSpecs = new NAdapter<>(R.layout.row_specs_add_meal);
        initList(rlvSpecs, nAdapterSpecs, new FlexboxLayoutManager(this, FlexDirection.ROW));
        nAdapterGroup = new NAdapter<>(R.layout.row_group_add_meal);
        initList(rlvGroup, nAdapterGroup, new LinearLayoutManager(this));
        nAdapterOptionsGroup = new NAdapter<>(R.layout.row_group_options_add_meal);
        initList(rlvOptionsGroup, nAdapterOptionsGroup, new LinearLayoutManager(this));
    }

    private void initList(RecyclerView recyclerView, NAdapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        // Rows fade in as they are added.
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void initSaleViews() {
        // Each flip stores the new state in isOffer and updates the offer views at once.
        toggleSale.setOnToggleChanged(on -> {
            isOffer = on;
            handleSaleViews();
        });
        handleSaleViews();
    }

    private void handleSaleViews() {
        // Hiding only changes visibility, so the offer fields keep their text, but tvAddMeal does
        // not send it while the offer is off.
        ll_sale_view.setVisibility(isOffer ? View.VISIBLE : View.GONE);
        view_line_sale.setVisibility(isOffer ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the form from the meal. The meal's lists are copied, so removing an item from the form
     * does not change the meal until the server answers.
     */
    private void handleMeal(TMeal meal) {
        // A null meal leaves the form as it is.
        if (meal == null)
            return;
        edtNameAr.setText(meal.getS_name_ar());
        edtNameEn.setText(meal.getS_name_en());
        edtDescriptionAr.setText(meal.getS_description_ar());
        edtDescriptionEn.setText(meal.getS_description_en());
        // Price goes through doublefmt, so 25.0 shows as "25" and 25.5 as "25.5".
        edtCalories.setText(String.valueOf(meal.getI_calories_num()));
        edtPrice.setText(Utils.doublefmt(meal.getD_price()));
        // The meal image has no shade, so null is passed for it.
        showImage(imgMeal, ll_add_photo, null, meal.getS_image());

        tCategoryList = copyOf(meal.gettCategoryList());
        updateRecycleCategory();
        tDietList = copyOf(meal.gettDietList());
        updateRecycleDiets();
        // Ingredients, groups and option groups are handed to the view model, which holds them
        // from here on.
        addMealViewModel.settIngredientArrayList(copyOf(meal.gettIngredientsList()));
        addMealViewModel.setGroupArrayList(copyOf(meal.gettGroupList()));
        addMealViewModel.setGroupOptionArrayList(copyOf(meal.gettGroupOptions()));

        // isOffer is set directly here, and handleSaleViews at the end applies the matching
        // visibility.
        isOffer = meal.isHas_offer();
        if (isOffer)
            toggleSale.setToggleOn();
        else
            toggleSale.setToggleOff();
        TOffer offer = meal.gettOffer();
        // Without an offer object the offer fields stay empty even when has_offer is true.
        if (offer != null) {
            edtOfferPrice.setText(Utils.doublefmt(offer.getD_new_price()));
            // Marking each end as chosen makes the pickers open on the loaded date and enforce the
            // order against it.
            if (offer.getDt_from_date() != null) {
                calendarFrom.setTime(offer.getDt_from_date());
                isFromChosen = true;
                edtOfferFromDate.setText(DateFormatHelper.GetDateString(offer.getDt_from_date(), DateFormatHelper.DATE_FORMAT2));
            }
            if (offer.getDt_to_date() != null) {
                calendarTo.setTime(offer.getDt_to_date());
                isToChosen = true;
                edtOfferToDate.setText(DateFormatHelper.GetDateString(offer.getDt_to_date(), DateFormatHelper.DATE_FORMAT2));
            }
        }
        // The meal's own offer image wins, and the offer object's image is used only when the
        // meal's is empty.
        String offerImage = meal.getS_offer_image();
        if (TextUtils.isEmpty(offerImage) && offer != null)
            offerImage = offer.getS_offer_image();
        // The offer image also hides its shade once shown.
        showImage(imgMealOffer, ll_add_photo_offer, view_offer_gradient, offerImage);
        handleSaleViews();
    }

    private static <E> List<E> copyOf(List<E> list) {
        // A null list becomes an empty one, so later loops and size checks need no null tests.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * The add-photo placeholder (and the offer image's shade) covers the image until there is one.
     */
    private void showImage(SimpleDraweeView image, View placeholder, View shade, String url) {
        // An empty url leaves the placeholder visible, so a meal with no stored image still shows
        // the add-photo prompt.
        if (TextUtils.isEmpty(url))
            return;
        image.setImageURI(url);
        placeholder.setVisibility(View.GONE);
        if (shade != null)
            shade.setVisibility(View.GONE);
    }

    /* Categories */

    public boolean isCategoryFounded(TMealCategory tMealCategory) {
        // A category counts as present when one with the same id is already chosen.
        return indexOfCategory(tMealCategory) != -1;
    }

    public void addCategory(TMealCategory tMealCategory) {
        // A category whose id is already chosen is not added again.
        if (!isCategoryFounded(tMealCategory))
            tCategoryList.add(tMealCategory);
    }

    public void removeCategory(TMealCategory tMealCategory) {
        // Only the first entry with that id is removed, and an absent one changes nothing.
        int index = indexOfCategory(tMealCategory);
        if (index != -1)
            tCategoryList.remove(index);
    }

    private int indexOfCategory(TMealCategory tMealCategory) {
        if (tMealCategory == null)
            return -1;
        for (int i = 0; i < tCategoryList.size(); i++) {
            // Matching is by getPkIId, not object identity, so a category picked in the pop-up
            // matches the copy loaded with the meal.
            if (tCategoryList.get(i).getPkIId() == tMealCategory.getPkIId())
                return i;
        }
        return -1;
    }

    public void updateRecycleCategory() {
        // A new list is passed each time, so the adapter never holds tCategoryList itself.
        nAdapterCategory.setNewInstance(new ArrayList<>(tCategoryList));
    }

    /* Diets */

    public boolean isDietFounded(TDiet tDiet) {
        return indexOfDiet(tDiet) != -1;
    }

    public void addDiet(TDiet tDiet) {
        if (!isDietFounded(tDiet))
            tDietList.add(tDiet);
    }

    public void removeDiet(TDiet tDiet) {
        int index = indexOfDiet(tDiet);
        if (index != -1)
            tDietList.remove(index);
    }

    private int indexOfDiet(TDiet tDiet) {
        if (tDiet == null)
            return -1;
        for (int i = 0; i < tDietList.size(); i++) {
            if (tDietList.get(i).getPk_i_id() == tDiet.getPk_i_id())
                return i;
        }
        return -1;
    }

    public void updateRecycleDiets() {
        // Unlike categories, diets are redrawn through the view model, whose observer copies the
        // list into nAdapterDiets.
        addMealViewModel.settDietsArrayList(tDietList);
    }

    /* Ingredients ("without" items) */

    public void addIngredient(TIngredient tIngredient) {
        // The view model owns the ingredient list and adds the item there.
        addMealViewModel.addIngredient(tIngredient);
    }

    public void refreshData() {
        // Sets the view model's own list again so its observer redraws the ingredients after an
        // in-place change.
        addMealViewModel.settIngredientArrayList(addMealViewModel.tIngredientArrayList);
    }

    void removeIngredint(int pos, TIngredient tIngredient) {
        // The item is removed by its adapter position in the view model's list.
        addMealViewModel.removeIngredient(pos);
    }

    /* Addition groups */

    public void addGroup(TGroup tGroup) {
        addMealViewModel.addGroup(tGroup);
    }

    public void refreshGroupData() {
        addMealViewModel.setGroupArrayList(addMealViewModel.tGroupList);
    }

    void editGroup(int pos, TGroup tGroup) {
        // Inflated without a parent because the dialog supplies the window.
        PopUpAddGroup popUpAddGroup = (PopUpAddGroup) mLayoutInflater.inflate(R.layout.popup_add_group, null);
        Utils.showPopup(popUpAddGroup, true, true, () -> {
        });
        // setData runs after showPopup, once AfterView has given the pop-up its dialog.
        popUpAddGroup.setData(tGroup);
    }

    void removeGroup(int pos, TGroup tGroup) {
        // The group is removed by position in the view model's list.
        addMealViewModel.removeGroup(pos);
    }

    /**
     * A stored addition deleted in the group pop-up leaves its group at once.
     */
    public void removeAddtions(TAdditions tAdditions) {
        for (TGroup tGroup : addMealViewModel.tGroupList) {
            // remove(Object) matches by equals. Only the first group holding the addition loses
            // it, then the loop stops.
            if (tGroup.gettAdditionsList() != null && tGroup.gettAdditionsList().remove(tAdditions)) {
                refreshGroupData();
                return;
            }
        }
    }

    /* Option groups */

    public void addOptions(TGroupOptions tGroupOptions) {
        addMealViewModel.addGroupOptions(tGroupOptions);
    }

    public void refreshGroupOptionsData() {
        // Sets the view model's own list again so the option groups redraw after an in-place
        // change.
        addMealViewModel.setGroupOptionArrayList(addMealViewModel.tGroupOptionsList);
    }

    void editGroupOptions(int pos, TGroupOptions tGroupOptions) {
        PopUpAddOptions popUpAddOptions = (PopUpAddOptions) mLayoutInflater.inflate(R.layout.popup_add_options, null);
        Utils.showPopup(popUpAddOptions, true, true, () -> {
        });
        // setData runs after showPopup, as in editGroup.
        popUpAddOptions.setData(tGroupOptions);
    }

    void removeOptions(int pos, TGroupOptions tGroupOptions) {
        addMealViewModel.removeGroupOptions(pos);
    }

    /**
     * A stored option deleted in the options pop-up leaves its group at once.
     */
    public void removeOptions(TOptions tOptions) {
        for (TGroupOptions tGroupOptions : addMealViewModel.tGroupOptionsList) {
            // Only the first option group holding the option loses it, and the list is then
            // redrawn.
            if (tGroupOptions.gettOptionsList() != null && tGroupOptions.gettOptionsList().remove(tOptions)) {
                refreshGroupOptionsData();
                return;
            }
        }
    }

    /* Clicks */

    public void imgBack() {
        onBackPressed();
    }

    /**
     * Adds a new category to the restaurant (PopUpAddCategory reloads the categories on success).
     */
    public void popupCategory() {
        // Closing the pop-up needs no follow-up here, so the dismiss action is empty.
        PopUpAddCategory popUpAddCategory = (PopUpAddCategory) mLayoutInflater.inflate(R.layout.popup_add_category, null);
        Utils.showPopup(popUpAddCategory, true, true, () -> {
        });
    }

    /**
     * Chooses the meal's categories among the restaurant's.
     */
    public void llViewAllCategory() {
        // The latest list from getCategories in afterViews. Until it arrives the value is null and
        // the pop-up gets an empty list.
        List<TMealCategory> tMealCategories = addMealViewModel.tCategoriesMutableLiveData.getValue();
        PopUpChooseCategory popUpChooseCategory = (PopUpChooseCategory) mLayoutInflater.inflate(R.layout.popup_choose_category, null);
        Utils.showPopup(popUpChooseCategory, true, true, () -> {
        });
        popUpChooseCategory.setAllData(tMealCategories == null ? new ArrayList<>() : tMealCategories);
    }

    /**
     * The diets come from the local database, filled at start-up.
     */
    public void imgAddDiets() {
        PopUpAddDiets popUpAddDiets = (PopUpAddDiets) mLayoutInflater.inflate(R.layout.popup_add_diets, null);
        Utils.showPopup(popUpAddDiets, true, true, () -> {
        });
        // The diets are read directly with getList() when the button is pressed.
        popUpAddDiets.setAllData(DatabaseHelper.getInstance().getDietsDao().getList());
    }

    public void imgAddIngredient() {
        PopUpAddIngredient popUpAddIngredient = (PopUpAddIngredient) mLayoutInflater.inflate(R.layout.popup_add_ingredient, null);
        Utils.showPopup(popUpAddIngredient, true, true, () -> {
        });
    }

    public void imgAddGroup() {
        PopUpAddGroup popUpAddGroup = (PopUpAddGroup) mLayoutInflater.inflate(R.layout.popup_add_group, null);
        Utils.showPopup(popUpAddGroup, true, true, () -> {
        });
    }

    public void imgAddOptionsGroup() {
        PopUpAddOptions popUpAddOptions = (PopUpAddOptions) mLayoutInflater.inflate(R.layout.popup_add_options, null);
        Utils.showPopup(popUpAddOptions, true, true, () -> {
        });
    }

    public void ll_add_photo() {
        // Set before picking because onResult and onResultCrop read it to choose the ratio and the
        // target image.
        isOfferImage = false;
        pickPhoto();
    }

    public void ll_add_photo_offer() {
        isOfferImage = true;
        pickPhoto();
    }

    private void pickPhoto() {
        // Only one photo may be picked, and its result comes back under CUSTOM_REQUEST_CODE.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setActivityTheme(R.style.AppTheme_FilePickerTheme)
                .pickPhoto(this, CUSTOM_REQUEST_CODE);
    }

    /**
     * The picked photo goes to UCrop: 1:1 for the meal image, 2:1 for the offer banner.
     */
    void onResult(int resultCode, Intent data) {
        // A cancelled pick, or one without data, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null)
            return;
        // Only the first path is used, which is the only one with a max count of 1.
        ArrayList<String> photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
        if (photoPaths == null || photoPaths.isEmpty())
            return;
        // A 2:1 crop gives, for example, 1000x500 for the offer, and a 1:1 crop gives 800x800 for
        // the meal.
        if (isOfferImage)
            Utils.handleCropImage(this, photoPaths.get(0), 2, 1);
        else
            Utils.handleCropImage(this, photoPaths.get(0), 1, 1);
    }

    void onResultCrop(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A null output uri leaves both images unchanged.
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri == null)
                return;
            // The offer image replaces both the placeholder and its shade, while the meal image
            // only hides its placeholder.
            if (isOfferImage) {
                offerImageUri = resultUri;
                imgMealOffer.setImageURI(resultUri);
                ll_add_photo_offer.setVisibility(View.GONE);
                view_offer_gradient.setVisibility(View.GONE);
            } else {
                imageUri = resultUri;
                imgMeal.setImageURI(resultUri);
                ll_add_photo.setVisibility(View.GONE);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A crop error shows a generic message. A cancelled crop matches neither branch and
            // changes nothing.
            SweetAlertDialogHelper.getInstance()
                    .setS_msg(getString(R.string.error_handler_no_data))
                    .show();
        }
    }

    /**
     * The offer may not end before it starts; each picker checks it against the other end once
     * that end is set.
     */
    public void edtOfferFromDate() {
        // The picker opens on calendarFrom, which is today or the last chosen or loaded start
        // date.
        new DatePickerDialog(this, (datePicker, year, month, day) -> {
            Calendar picked = dateOf(year, month, day);
            // after() is strict, so an offer may start and end on the same day. With the end set
            // to 10 March, picking 11 March is refused and 10 March is accepted.
            if (isToChosen && picked.after(calendarTo)) {
                SweetAlertDialogHelper.getInstance()
                        .setS_msg(getString(R.string.add_meal_offer_dates_order))
                        .show();
                return;
            }
            // A refused date returns before this point and keeps the previous start.
            calendarFrom = picked;
            isFromChosen = true;
            // Clears any error left by the form check or by the server.
            edtOfferFromDate.setError(null);
            edtOfferFromDate.setText(DateFormatHelper.GetDateString(picked.getTime(), DateFormatHelper.DATE_FORMAT2));
        }, calendarFrom.get(Calendar.YEAR), calendarFrom.get(Calendar.MONTH),
                calendarFrom.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void edtOfferToDate() {
        new DatePickerDialog(this, (datePicker, year, month, day) -> {
            Calendar picked = dateOf(year, month, day);
            // before() is strict, so an end on the start day is accepted.
            if (isFromChosen && picked.before(calendarFrom)) {
                SweetAlertDialogHelper.getInstance()
                        .setS_msg(getString(R.string.add_meal_offer_dates_order))
                        .show();
                return;
            }
            calendarTo = picked;
            isToChosen = true;
            edtOfferToDate.setError(null);
            edtOfferToDate.setText(DateFormatHelper.GetDateString(picked.getTime(), DateFormatHelper.DATE_FORMAT2));
        }, calendarTo.get(Calendar.YEAR), calendarTo.get(Calendar.MONTH),
                calendarTo.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static Calendar dateOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes the time of day, so two picks of the same day compare equal in the order
        // checks.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /* Submit */

    /**
     * Checks the form in screen order and stops at the first mistake; then sends the meal.
     */
    public void tvAddMeal() {
        // The keyboard is closed first so the dialogs and field errors are not hidden behind it.
        Utils.hideSoftKeyboard(this);
        if (!isValidForm())
            return;

        // Every value becomes a text/plain part keyed by its bracketed form name, and the image
        // parts travel separately.
        Map<String, RequestBody> map = new HashMap<>();
        // pk_i_id is sent only when editing, so a new meal goes without one.
        if (tMeal != null)
            put(map, "pk_i_id", String.valueOf(tMeal.getPkIId()));
        put(map, "s_name_ar", edtNameAr.getText().toString());
        put(map, "s_name_en", edtNameEn.getText().toString());
        put(map, "s_description_ar", edtDescriptionAr.getText().toString());
        put(map, "s_description_en", edtDescriptionEn.getText().toString());
        put(map, "i_calories_num", edtCalories.getText().toString());
        put(map, "d_price", edtPrice.getText().toString());
        // Categories and diets send only their ids, one index each. Two categories give
        // categories[0][pk_i_id] and categories[1][pk_i_id].
        for (int i = 0; i < tCategoryList.size(); i++)
            put(map, "categories[" + i + "][pk_i_id]", String.valueOf(tCategoryList.get(i).getPkIId()));
        for (int i = 0; i < tDietList.size(); i++)
            put(map, "diets[" + i + "][pk_i_id]", String.valueOf(tDietList.get(i).getPk_i_id()));

        // Items made on this form carry no id (-1), so the server adds them.
        List<TIngredient> tIngredients = addMealViewModel.tIngredientArrayList;
        for (int i = 0; i < tIngredients.size(); i++) {
            String name = "ingredients[" + i + "]";
            putId(map, name, tIngredients.get(i).getPkIId());
            put(map, name + "[s_name_ar]", tIngredients.get(i).getS_name_ar());
            put(map, name + "[s_name_en]", tIngredients.get(i).getS_name_en());
        }
        List<TGroup> tGroups = addMealViewModel.tGroupList;
        for (int i = 0; i < tGroups.size(); i++) {
            String name = "groups[" + i + "]";
            putId(map, name, tGroups.get(i).getPkIId());
            put(map, name + "[s_name_ar]", tGroups.get(i).getS_name_ar());
            put(map, name + "[s_name_en]", tGroups.get(i).getS_name_en());
            // A group without additions sends only its own id and names.
            List<TAdditions> tAdditions = copyOf(tGroups.get(i).gettAdditionsList());
            for (int j = 0; j < tAdditions.size(); j++) {
                // For the first addition of the second group the prefix is
                // groups[1][additions][0].
                String item = name + "[additions][" + j + "]";
                putId(map, item, tAdditions.get(j).getPkIId());
                put(map, item + "[s_name_ar]", tAdditions.get(j).getS_name_ar());
                put(map, item + "[s_name_en]", tAdditions.get(j).getS_name_en());
                // Prices use Double.toString, so 2.5 is sent as "2.5" and 3 as "3.0".
                put(map, item + "[d_price]", String.valueOf(tAdditions.get(j).getD_price()));
            }
        }
        List<TGroupOptions> tGroupOptions = addMealViewModel.tGroupOptionsList;
        for (int i = 0; i < tGroupOptions.size(); i++) {
            String name = "options_groups[" + i + "]";
            putId(map, name, tGroupOptions.get(i).getPkIId());
            put(map, name + "[s_name_ar]", tGroupOptions.get(i).getS_name_ar());
            put(map, name + "[s_name_en]", tGroupOptions.get(i).getS_name_en());
            List<TOptions> tOptions = copyOf(tGroupOptions.get(i).gettOptionsList());
            for (int j = 0; j < tOptions.size(); j++) {
                String item = name + "[options][" + j + "]";
                putId(map, item, tOptions.get(j).getPkIId());
                put(map, item + "[s_name_ar]", tOptions.get(j).getS_name_ar());
                put(map, item + "[s_name_en]", tOptions.get(j).getS_name_en());
                put(map, item + "[d_price]", String.valueOf(tOptions.get(j).getD_price()));
            }
        }

        // has_offer is always sent as "true" or "false", but the offer parts are sent only when it
        // is on.
        put(map, "has_offer", String.valueOf(isOffer));
        if (isOffer) {
            // The dates go as the text shown, in DATE_FORMAT2.
            put(map, "offer[dt_from_date]", edtOfferFromDate.getText().toString());
            put(map, "offer[dt_to_date]", edtOfferToDate.getText().toString());
            put(map, "offer[d_new_price]", edtOfferPrice.getText().toString());
        }

        // Without a new photo no image part is sent.
        MultipartBody.Part image = imageUri == null ? null : RetrofitHelper.prePareFilepart("s_image", imageUri);
        // The offer image is sent only when the offer is on and a new one was cropped.
        MultipartBody.Part imageOffer = !isOffer || offerImageUri == null ? null
                : RetrofitHelper.prePareFilepart("s_offer_image", offerImageUri);
        // The request data must be stored before startRequest sends it.
        addMealViewModel.setRequestData(map, image, imageOffer);
        addMealViewModel.startRequest();
    }

    private boolean isValidForm() {
        // Fields are checked in screen order, and the first empty one takes focus.
        EditText[] required = {edtNameAr, edtNameEn, edtDescriptionAr, edtDescriptionEn, edtCalories, edtPrice};
        for (EditText field : required) {
            // GENERAL only checks that the field is not empty.
            if (!Utils.isValidField(this, field, null, Utils.Type.GENERAL)) {
                field.requestFocus();
                return false;
            }
        }
        // An image is required unless the edited meal already has a stored one.
        if (imageUri == null && (tMeal == null || TextUtils.isEmpty(tMeal.getS_image()))) {
            SweetAlertDialogHelper.getInstance()
                    .setS_msg(getString(R.string.add_meal_image_required))
                    .show();
            return false;
        }
        // At least one category is required, while diets, ingredients and groups may be empty.
        if (tCategoryList.isEmpty()) {
            SweetAlertDialogHelper.getInstance()
                    .setS_msg(getString(R.string.add_meal_category_required))
                    .show();
            return false;
        }
        // Offer fields must be filled only while the offer is on. Their order was already enforced
        // by the date pickers.
        if (isOffer) {
            EditText[] offerFields = {edtOfferFromDate, edtOfferToDate, edtOfferPrice};
            for (EditText field : offerFields) {
                if (!Utils.isValidField(this, field, null, Utils.Type.GENERAL)) {
                    field.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }

    private static void put(Map<String, RequestBody> map, String name, String value) {
        // A null value is sent as an empty part.
        map.put(name, RequestBody.create(value == null ? "" : value, MediaType.parse("text/plain")));
    }

    private static void putId(Map<String, RequestBody> map, String name, long id) {
        // Only positive ids are sent, so 0 is skipped as well as -1.
        if (id > 0)
            put(map, name + "[pk_i_id]", String.valueOf(id));
    }
}
