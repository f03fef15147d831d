/*
 * Wires MealDetailsActivity's annotated members at runtime: before super.onCreate it reads the
 * tMeal extra, and after setContentView it finds every view by id, attaches the two click handlers
 * and calls afterViews. A notifier swapped in during onCreate registers this activity as its
 * listener, and each setContentView overload triggers onViewChanged through it. IntentBuilder_
 * puts the meal under T_MEAL_EXTRA and starts the screen from a context, a framework fragment or a
 * support fragment. A class-keyed map also stores and returns beans.
 */
package com.app.preorder.modules.Details;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication_;
import com.app.preorder.model.TMeal;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MealDetailsActivity_
    extends MealDetailsActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance; setContentView notifies it, and it calls onViewChanged on the
     * listener registered in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one so that registerOnViewChangedListener in
        // init_ attaches here, then restores the previous notifier after super.onCreate so that
        // later registrations go elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Calling this after super.onCreate binds the views and runs afterViews before onResume
        // needs the view model.
        setContentView(R.layout.activity_meal_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills fields inherited from the base activity before super.onCreate runs.
        mLayoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mApp = MainApplication_.getInstance();
        // Injecting the extras here sets tMeal before any base class onCreate code runs.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change re-binds all view fields and runs afterViews again.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    /**
     * The cast is unchecked, and a class never stored with putBean returns null.
     */
    @Override
    public <T> T getBean(Class<T> classBean) {
        return ((T) beans.get(classBean));
    }

    @Override
    public <T> void putBean(Class<T> classBean, T bean) {
        beans.put(classBean, bean);
    }

    private final Map<Class<?> , Object> beans = new HashMap<Class<?> , Object>();

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view id that is missing from the layout leaves its field null.
        rlvIngredient = ((RecyclerView) hasViews.internalFindViewById(R.id.rlvIngredient));
        rlvOptions = ((RecyclerView) hasViews.internalFindViewById(R.id.rlvOptions));
        rlvAdditions = ((RecyclerView) hasViews.internalFindViewById(R.id.rlvAdditions));
        imgMeal = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.imgMeal));
        tvMeal = ((TextView) hasViews.internalFindViewById(R.id.tvMeal));
        tvCalories = ((TextView) hasViews.internalFindViewById(R.id.tvCalories));
        tv_pending = ((TextView) hasViews.internalFindViewById(R.id.tv_pending));
        tvCategory = ((TextView) hasViews.internalFindViewById(R.id.tvCategory));
        tvDesc = ((TextView) hasViews.internalFindViewById(R.id.tvDesc));
        tvIngredientLabel = ((TextView) hasViews.internalFindViewById(R.id.tvIngredientLabel));
        tvAdditionalLabel = ((TextView) hasViews.internalFindViewById(R.id.tvAdditionalLabel));
        tvOptionsLabel = ((TextView) hasViews.internalFindViewById(R.id.tvOptionsLabel));
        view = hasViews.internalFindViewById(R.id.view);
        progress_bar = hasViews.internalFindViewById(R.id.progress_bar);
        View view_imgBack = hasViews.internalFindViewById(R.id.imgBack);
        View view_tvAddMeal = hasViews.internalFindViewById(R.id.tvAddMeal);
        {
            View view = view_imgBack;
            // Without the null check, a layout lacking this view would throw here; with it, the
            // click is simply not wired.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MealDetailsActivity_.this.imgBack();
                    }
                });
            }
        }
        {
            View view = view_tvAddMeal;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MealDetailsActivity_.this.tvAddMeal();
                    }
                });
            }
        }
        // Called last so that every view field is already bound when afterViews uses them.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(T_MEAL_EXTRA)) {
                // The meal is read back as a Serializable under the same key the builder writes.
                tMeal = ((TMeal) extras_.getSerializable(T_MEAL_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent replaces tMeal, so the next onResume fetches the new meal's id.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MealDetailsActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MealDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The framework fragment's activity is used as the context that the intent is built
            // against.
            super(fragment.getActivity(), MealDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MealDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses the launcher in order: support fragment first, then framework fragment, then an
         * Activity context; for any other context it falls back to a plain startActivity, where
         * the request code is dropped and no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // This path does not pass lastOptions, unlike the other branches.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Typed setter for the meal extra, returning the builder so calls can be chained.
         */
        public MealDetailsActivity_ .IntentBuilder_ tMeal(TMeal tMeal) {
            return super.extra(T_MEAL_EXTRA, tMeal);
        }

    }

    /**
     * Shared key that links the builder's extra to injectExtras_.
     */
    public final static String T_MEAL_EXTRA = "tMeal";

}
