/*
 * Wires ContactUsActivity to AndroidAnnotations: it finds the layout views, attaches the click
 * handlers, keeps a bean map and supplies an intent builder that launches the screen. onCreate
 * registers this object on its own OnViewChangedNotifier, inflates activity_contact_us, and each
 * setContentView call then fires onViewChanged. onViewChanged assigns the view fields and finally
 * calls AfterView, so the parent's setup always runs with the views present.
 */
package com.app.preorder.modules.Contact;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication_;
import com.app.preorder.customViews.recyclerview.NRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactUsActivity_
    extends ContactUsActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity's own notifier is made current while init_ registers this activity on it,
        // then the previous one is restored so other components are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content after super.onCreate triggers onViewChanged, so view binding and
        // AfterView happen at the end of creation.
        setContentView(R.layout.activity_contact_us);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Registering here makes onViewChanged the listener for this activity's notifier; it also
     * fills the base class's inflater and application fields.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mLayoutInflater = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE));
        mApp = MainApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant re-notifies, so the views are re-bound and AfterView runs
        // again after any content replacement.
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
     * Entry points for opening this screen from a context, a platform fragment or a support
     * fragment; the builder routes the launch through whichever was given.
     */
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
     * Per-activity bean store keyed by class; getBean returns null for a class never put, and the
     * cast is unchecked.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Plain lookups; an id absent from the layout leaves its field null.
        rlvChat = ((NRecyclerView) hasViews.internalFindViewById(R.id.rlvChat));
        edtEmail = ((EditText) hasViews.internalFindViewById(R.id.edtEmail));
        img_send_msg = ((ImageView) hasViews.internalFindViewById(R.id.img_send_msg));
        {
            View view = hasViews.internalFindViewById(R.id.imgBack);
            // The back button is optional, so its click handler is attached only when the view
            // exists.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ContactUsActivity_.this.imgBack();
                    }

                }
                );
            }
        }
        View view_img_send_msg = hasViews.internalFindViewById(R.id.img_send_msg);
        if (view_img_send_msg != null) {
            // A tap sends the typed message through sendMge and addMsg.
            view_img_send_msg.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ContactUsActivity_.this.sendMge();
                }

            }
            );
        }
        // Called last so every field and click handler is in place before the view model and list
        // are set up.
        AfterView();
    }

    /**
     * Remembers the fragment it was created from so a result goes back to that fragment rather
     * than to its host activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ContactUsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ContactUsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ContactUsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the launcher in this order: support fragment (options not passed), platform
            // fragment, activity context, and otherwise a plain start.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-activity context cannot receive a result, so the request code is
                        // dropped here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
