/*
 * Subclass of MealFragment that inflates the layout, finds its views and wires clicks through the
 * androidannotations notifier. onCreate registers this fragment with its own notifier, and
 * onViewCreated fires it. onViewChanged then fills rlvMeals and edt_guide_search, hooks the search
 * image and the add button, and calls AfterView. onDestroyView drops the view references, so they
 * are filled again the next time a view is created.
 */
package com.app.preorder.modules.Home.Meal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.preorder.R;
import com.app.preorder.customViews.recyclerview.NRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MealFragment_ extends MealFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to whichever notifier is current, so this fragment's
        // notifier is swapped in first and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Before onCreateView and after onDestroyView there is no view, so lookups yield null.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_meal when the superclass supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_meal, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        rlvMeals = null;
        edt_guide_search = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MealFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rlvMeals = (NRecyclerView) hasViews.internalFindViewById(R.id.rlvMeals);
        edt_guide_search = (EditText) hasViews.internalFindViewById(R.id.edt_guide_search);
        View view_img_search = hasViews.internalFindViewById(R.id.img_search);
        View view_floatAddMeal = hasViews.internalFindViewById(R.id.floatAddMeal);

        // Each click target is optional; if the layout lacks it, no listener is set.
        if (view_img_search != null) {
            view_img_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img_search();
                }
            });
        }

        if (view_floatAddMeal != null) {
            view_floatAddMeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addMeal();
                }
            });
        }

        // Called last, so the views found above are already assigned when AfterView uses them.
        AfterView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MealFragment> {

        @Override
        public MealFragment build() {
            // build() always makes the MealFragment_ subclass and attaches the builder's
            // arguments.
            MealFragment_ fragment_ = new MealFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
