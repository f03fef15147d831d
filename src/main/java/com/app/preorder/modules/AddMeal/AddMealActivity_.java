/*
 * Extends AddMealActivity with AndroidAnnotations wiring. On creation it registers itself with its
 * own view notifier, fills mLayoutInflater, mApp and the tMeal extra, then sets the
 * activity_add_meal layout; that layout change calls onViewChanged, which binds the view fields,
 * attaches click handlers and ends with afterViews. Each setContentView overload notifies after
 * the content is set, so views are bound again whenever the content is replaced. onActivityResult
 * routes crop and image-pick results by request code, and the nested IntentBuilder_ launches this
 * screen with an optional TMeal from a context, a framework fragment or a support fragment.
 */
package com.app.preorder.modules.AddMeal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication_;
import com.app.preorder.model.TMeal;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yalantis.ucrop.UCrop;
import com.zcw.togglebutton.ToggleButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddMealActivity_
        extends AddMealActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Key shared by injectExtras_, which reads it, and IntentBuilder_.tMeal, which writes it; both
     * sides must use the same string.
     */
    public static final String T_MEAL_EXTRA = "tMeal";
    /**
     * Collects the listeners registered during init_; onViewChanged runs only when this notifier
     * fires from a setContentView override.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored per class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier as the current one so that the registration in init_
        // lands on it; the previous notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so mLayoutInflater, mApp and tMeal are already set when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the overriding setContentView then notifies
        // onViewChangedNotifier_, which binds all views and runs afterViews.
        setContentView(R.layout.activity_add_meal);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mLayoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mApp = MainApplication_.getInstance();
        // Reads tMeal from the launching intent during creation; setIntent repeats this for a new
        // intent.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after super has installed the layout, so the lookups in onViewChanged find
        // the new views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each overload returns a builder bound to this activity class; chaining tMeal adds the meal
     * extra before the launch.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast of the stored bean; a class with no entry yields null.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned straight from the lookup, so any id missing from the layout leaves
        // its field null.
        ll_sale_view = hasViews.internalFindViewById(R.id.ll_sale_view);
        ll_sale_background = hasViews.internalFindViewById(R.id.ll_sale_background);
        view_line_sale = hasViews.internalFindViewById(R.id.view_line_sale);
        tvTitle = hasViews.internalFindViewById(R.id.tvTitle);
        tvAddMeal = hasViews.internalFindViewById(R.id.tvAddMeal);
        toggleSale = hasViews.internalFindViewById(R.id.toggleSale);
        ll_add_photo = hasViews.internalFindViewById(R.id.ll_add_photo);
        ll_add_photo_offer = hasViews.internalFindViewById(R.id.ll_add_photo_offer);
        ll_view = hasViews.internalFindViewById(R.id.ll_view);
        progressBar = hasViews.internalFindViewById(R.id.progress_bar);
        edtNameAr = hasViews.internalFindViewById(R.id.edtNameAr);
        edtNameEn = hasViews.internalFindViewById(R.id.edtNameEn);
        edtCalories = hasViews.internalFindViewById(R.id.edtCalories);
        edtPrice = hasViews.internalFindViewById(R.id.edtPrice);
        edtOfferFromDate = hasViews.internalFindViewById(R.id.edtOfferFromDate);
        edtOfferToDate = hasViews.internalFindViewById(R.id.edtOfferToDate);
        edtOfferPrice = hasViews.internalFindViewById(R.id.edtOfferPrice);
        edtDescriptionAr = hasViews.internalFindViewById(R.id.edtDescriptionAr);
        edtDescriptionEn = hasViews.internalFindViewById(R.id.edtDescriptionEn);
        view_offer_gradient = hasViews.internalFindViewById(R.id.view_offer_gradient);
        imgMeal = hasViews.internalFindViewById(R.id.imgMeal);
        imgMealOffer = hasViews.internalFindViewById(R.id.imgMealOffer);
        rlvSpecs = hasViews.internalFindViewById(R.id.rlvSpecs);
        rlvDiets = hasViews.internalFindViewById(R.id.rlvDiets);
        rlvCategory = hasViews.internalFindViewById(R.id.rlvCategory);
        rlvGroup = hasViews.internalFindViewById(R.id.rlvGroup);
        rlvOptionsGroup = hasViews.internalFindViewById(R.id.rlvOptionsGroup);
        // Views that only need a click handler are kept in locals rather than fields.
        View view_imgBack = hasViews.internalFindViewById(R.id.imgBack);
        View view_imgAddCategory = hasViews.internalFindViewById(R.id.imgAddCategory);
        View view_llViewAllCategory = hasViews.internalFindViewById(R.id.llViewAllCategory);
        View view_imgAddDiets = hasViews.internalFindViewById(R.id.imgAddDiets);
        View view_imgAddIngredient = hasViews.internalFindViewById(R.id.imgAddIngredient);
        View view_imgAddGroup = hasViews.internalFindViewById(R.id.imgAddGroup);
        View view_imgAddOptionsGroup = hasViews.internalFindViewById(R.id.imgAddOptionsGroup);
        // Every listener is attached only if its view exists, so a layout without that id skips
        // the handler instead of throwing.
        if (view_imgBack != null) {
            view_imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgBack();
                }
            });
        }
        if (ll_add_photo != null) {
            ll_add_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ll_add_photo();
                }
            });
        }
        // The meal image and the add-photo row both call ll_add_photo, so tapping an image already
        // chosen starts the pick again; the offer image and row below share ll_add_photo_offer the
        // same way.
        if (imgMeal != null) {
            imgMeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ll_add_photo();
                }
            });
        }
        if (ll_add_photo_offer != null) {
            ll_add_photo_offer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ll_add_photo_offer();
                }
            });
        }
        if (imgMealOffer != null) {
            imgMealOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ll_add_photo_offer();
                }
            });
        }
        if (view_imgAddCategory != null) {
            view_imgAddCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupCategory();
                }
            });
        }
        if (tvAddMeal != null) {
            tvAddMeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvAddMeal();
                }
            });
        }
        if (edtOfferFromDate != null) {
            edtOfferFromDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edtOfferFromDate();
                }
            });
        }
        if (edtOfferToDate != null) {
            edtOfferToDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edtOfferToDate();
                }
            });
        }
        if (view_llViewAllCategory != null) {
            view_llViewAllCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llViewAllCategory();
                }
            });
        }
        if (view_imgAddDiets != null) {
            view_imgAddDiets.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgAddDiets();
                }
            });
        }
        if (view_imgAddIngredient != null) {
            view_imgAddIngredient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgAddIngredient();
                }
            });
        }
        if (view_imgAddGroup != null) {
            view_imgAddGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgAddGroup();
                }
            });
        }
        if (view_imgAddOptionsGroup != null) {
            view_imgAddOptionsGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgAddOptionsGroup();
                }
            });
        }
        // Runs last, after every view field is bound and every click listener attached, so
        // afterViews can rely on them.
        afterViews();
    }

    private void injectExtras_() {
        // getExtras returns null when the intent carries no extras; tMeal then keeps its current
        // value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // The key check means a missing extra leaves tMeal unchanged rather than setting it to
            // null.
            if (extras_.containsKey(T_MEAL_EXTRA)) {
                // Cast from Serializable; a value of another type stored under this key would
                // throw ClassCastException here.
                tMeal = ((TMeal) extras_.getSerializable(T_MEAL_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reinjects from the new intent, so tMeal follows it; if the new intent lacks the key, the
        // old meal stays.
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are passed through unchanged to the matching handler; any other
        // request code is handled only by the call to super.
        switch (requestCode) {
            // crop result
            case UCrop.REQUEST_CROP:
                onResultCrop(resultCode, data);
                break;
            // picked image result
            case CUSTOM_REQUEST_CODE:
                onResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Builds an intent for AddMealActivity_ and remembers the fragment, if any, that should
     * receive the result.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        /**
         * At most one of these two fields is set, depending on which constructor ran; with the
         * context constructor both stay null.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddMealActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddMealActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddMealActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is unused here and the screen is started plainly.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ tMeal(TMeal tMeal) {
            // Stores the meal under the same key that injectExtras_ reads, so a TMeal passed here
            // arrives in the tMeal field when the activity is created.
            return super.extra(T_MEAL_EXTRA, tMeal);
        }

    }

}
