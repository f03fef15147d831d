/*
 * Wraps MoreFragment so that its layout is inflated, its five entries' clicks reach the matching
 * handler methods, and AfterView runs once the views exist. onCreate registers this instance with
 * a notifier owned by this fragment. onViewCreated then fires that notifier, which calls
 * onViewChanged. onViewChanged looks views up through internalFindViewById on the cached content
 * view, attaches the listeners and finally calls AfterView. contentView_ lives only from
 * onCreateView to onDestroyView, so lookups outside that span return null and nothing is bound.
 * builder() carries the arguments bundle into the new instance.
 */
package com.app.preorder.modules.Home.More;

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

/**
 * Generated-style subclass that binds the entries' clicks and then calls AfterView. Instances come
 * from builder(), so binding is wired up.
 */
public final class MoreFragment_
    extends MoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The root view kept from onCreateView. It is the only place internalFindViewById searches,
     * and it is null outside the view's lifetime.
     */
    private View contentView_;
    /**
     * Notifier owned by this fragment. onCreate installs it as the current global notifier so that
     * init_ registers into it, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Registry for getBean and putBean, keyed by class. It holds one object per class, and a later
     * put replaces an earlier one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current global one, so the registration done in init_
        // lands here and not in whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, after super.onCreate, so the global
        // state is left as it was found.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Searches only the cached root. It returns null before onCreateView and after onDestroyView.
     * The cast is unchecked, so a wrong T surfaces as a ClassCastException where the caller uses
     * the result.
     */
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to supply a view. fragment_more is inflated only
        // when it returns null, and attachToRoot is false because the fragment manager attaches
        // the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_more, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached root after the superclass has run, so later lookups return null
        // instead of reaching into a destroyed hierarchy.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whatever notifier is current, which onCreate has just made
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification comes after super.onViewCreated, when onCreateView has already stored
        // contentView_, so onViewChanged can find the entries.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The builder collects arguments, and its build() creates this subclass, so the click binding
     * and the AfterView call are in place.
     */
    public static MoreFragment_.FragmentBuilder_ builder() {
        return new MoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put. Otherwise it returns the stored object
        // under an unchecked cast.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Each entry is looked up by id and bound only when it is present, so a layout without one of
     * these ids skips that entry without error.
     */
    public void onViewChanged(HasViews hasViews) {
        View view_tvCategory = hasViews.internalFindViewById(R.id.tvCategory);
        if (view_tvCategory != null) {
            view_tvCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.tvCategory();
                }
            });
        }
        View view_tvComplaint = hasViews.internalFindViewById(R.id.tvComplaint);
        if (view_tvComplaint != null) {
            view_tvComplaint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.tvComplaint();
                }
            });
        }
        View view_tvContactUs = hasViews.internalFindViewById(R.id.tvContactUs);
        if (view_tvContactUs != null) {
            view_tvContactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.tvContactUs();
                }
            });
        }
        View view_tvNotification = hasViews.internalFindViewById(R.id.tvNotification);
        if (view_tvNotification != null) {
            view_tvNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.tvNotification();
                }
            });
        }
        View view_tvLogout = hasViews.internalFindViewById(R.id.tvLogout);
        if (view_tvLogout != null) {
            view_tvLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.tvLogout();
                }
            });
        }
        // Called last, after every listener is attached. Because onViewCreated fires for each new
        // view, this runs again each time the fragment's view is recreated.
        AfterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MoreFragment_.FragmentBuilder_, MoreFragment>
    {

        @Override
        public MoreFragment build() {
            // Creates the subclass rather than MoreFragment and hands it the arguments the builder
            // collected.
            MoreFragment_ fragment_ = new MoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
