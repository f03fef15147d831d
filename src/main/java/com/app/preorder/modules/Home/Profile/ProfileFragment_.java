/*
 * A subclass of ProfileFragment that inflates fragment_profile, looks up its views by id into the
 * parent's fields, attaches the click handlers and routes picker results. onCreate registers the
 * instance with its own OnViewChangedNotifier. onViewCreated fires that notifier, so onViewChanged
 * fills the view fields, sets the listeners and finally calls AfterView. onDestroyView drops the
 * content view and every view field. onActivityResult sends the two picker request codes to
 * onResult and onResultCover, FragmentBuilder_ creates instances with arguments, and getBean and
 * putBean keep one object per class in a map.
 */
package com.app.preorder.modules.Home.Profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.preorder.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileFragment_ extends ProfileFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The inflated root view. internalFindViewById returns null while it is unset, that is, before
     * onCreateView and after onDestroyView.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @SuppressWarnings({
            "unchecked" ,"rawtypes" ,"UnusedAssignment"
    })
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in only while init_ registers the listener. The previous
        // notifier is restored after super.onCreate, so other objects being created keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @SuppressWarnings({
            "unchecked" ,"rawtypes"
    })
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view if it returns one. Otherwise it inflates fragment_profile without
        // attaching it to container, because the fragment framework does the attaching.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_profile, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing these fields lets the old view tree be released while the fragment instance
        // stays alive, for example on the back stack. They are assigned again on the next
        // onViewCreated.
        super.onDestroyView();
        contentView_ = null;
        rlv_payment = null;
        img_wall = null;
        imgUser = null;
        imgPickPhoto = null;
        tv_name = null;
        btn_update = null;
        txt_minimum = null;
        txt_delivery_time = null;
        txt_mainAddress = null;
        tv_resturant_scope = null;
        txt_address = null;
        tv_sub_address = null;
        txt_isavailable = null;
        txt_update_cover = null;
        tv_time_from = null;
        toggleProf_status = null;
        swip_refresh = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the view exists, so onViewChanged can find every id inside
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProfileFragment_.FragmentBuilder_ builder() {
        return new ProfileFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored. A second putBean for the same class
        // replaces the first.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @SuppressWarnings("unchecked")
    public void onViewChanged(HasViews hasViews) {
        rlv_payment = hasViews.internalFindViewById(R.id.rlv_payment);
        img_wall = hasViews.internalFindViewById(R.id.img_wall);
        imgUser = hasViews.internalFindViewById(R.id.imgUser);
        imgPickPhoto = hasViews.internalFindViewById(R.id.imgPickPhoto);
        tv_name = hasViews.internalFindViewById(R.id.tv_name);
        // Field names and ids differ here: for example, btn_update is read from R.id.tv_update and
        // txt_minimum from R.id.tv_minimum.
        btn_update = hasViews.internalFindViewById(R.id.tv_update);
        txt_minimum = hasViews.internalFindViewById(R.id.tv_minimum);
        txt_delivery_time = hasViews.internalFindViewById(R.id.tv_delivery_time);
        txt_mainAddress = hasViews.internalFindViewById(R.id.tv_mainAddress);
        tv_resturant_scope = hasViews.internalFindViewById(R.id.tv_resturant_scope);
        txt_address = hasViews.internalFindViewById(R.id.tv_address);
        tv_sub_address = hasViews.internalFindViewById(R.id.tv_sub_address);
        txt_isavailable = hasViews.internalFindViewById(R.id.txt_isavailable);
        txt_update_cover = hasViews.internalFindViewById(R.id.tv_update_cover);
        tv_time_from = hasViews.internalFindViewById(R.id.tv_time_from);
        toggleProf_status = hasViews.internalFindViewById(R.id.toggleProf_status);
        swip_refresh = hasViews.internalFindViewById(R.id.swip_refresh);
        // The two map containers are not kept as fields; both only forward clicks to ll_map.
        View view_map = hasViews.internalFindViewById(R.id.ll_map);
        View view_linear = hasViews.internalFindViewById(R.id.ll_map_linear);
        // Each listener is attached only when its view exists in the inflated layout.
        if (btn_update!= null) {
            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.update();
                }
            });
        }
        if (imgPickPhoto!= null) {
            imgPickPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.picPhoto();
                }
            });
        }

        if (txt_update_cover!= null) {
            txt_update_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.picCover();
                }
            });
        }

        if (view_map!= null) {
            view_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.ll_map();
                }
            });
        }

        if (view_linear!= null) {
            view_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ProfileFragment_.this.ll_map();
                }
            });
        }
        // Runs last, after every view field and listener is in place, because AfterView uses
        // swip_refresh, toggleProf_status and rlv_payment straight away.
        AfterView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two picker request codes are handled; any other request code falls to default
        // and is ignored here.
        switch (requestCode) {
            case CUSTOM_REQUEST_CODE_Cover: {
                ProfileFragment_.super.onResultCover(resultCode, data);
                break;
            }
            case CUSTOM_REQUEST_CODE: {
                ProfileFragment_.super.onResult(resultCode, data);
                break;
            }
            default: {
                break;
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, ProfileFragment> {

        @Override
        public ProfileFragment build() {
            // build always returns a ProfileFragment_, so the view lookup and result routing above
            // apply. args holds the arguments collected by the builder.
            ProfileFragment_ fragment_ = new ProfileFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
