/*
 * Connects CategoryRow to its child views. Each constructor registers the row on its own notifier,
 * and the first onFinishInflate then calls onViewChanged. That call assigns the text, image and
 * toggle fields and wires img_remove to remove and img_edite to edite. The build factories create
 * a row in code and call onFinishInflate themselves, since no inflater calls it for them.
 */
package com.app.preorder.modules.Category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.preorder.R;
import com.zcw.togglebutton.ToggleButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryRow_
    extends CategoryRow
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures onViewChanged runs only once, even if onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CategoryRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public CategoryRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CategoryRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        CategoryRow_ instance = new CategoryRow_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Notifying before super.onFinishInflate assigns the fields before the superclass step
        // runs.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Swapping the static notifier in and back out lets registerOnViewChangedListener add this row
     * to onViewChangedNotifier_ without leaving that notifier active for other objects.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Same as the three-argument factory, but without a default style attribute.
     */
    public static CategoryRow build(Context context, AttributeSet attrs) {
        CategoryRow_ instance = new CategoryRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * A missing id leaves its field null and skips its click listener. Only the remove and edit
     * images get listeners here, while the toggle's handler is set in bindViews.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        txt_meal_tittle = ((TextView) hasViews.internalFindViewById(R.id.txt_meal_tittle));
        txt_isavailable = ((TextView) hasViews.internalFindViewById(R.id.txt_isavailable));
        txt_count = ((TextView) hasViews.internalFindViewById(R.id.txt_count));
        img_edite = ((ImageView) hasViews.internalFindViewById(R.id.img_edite));
        img_remove = ((ImageView) hasViews.internalFindViewById(R.id.img_remove));
        toggleCategory = ((ToggleButton) hasViews.internalFindViewById(R.id.toggleCategory));
        {
            View view = hasViews.internalFindViewById(R.id.img_remove);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        remove();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.img_edite);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        edite();
                    }

                }
                );
            }
        }
    }

}
