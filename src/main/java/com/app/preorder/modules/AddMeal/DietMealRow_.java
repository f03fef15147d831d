/*
 * Assigns this row's two title views and the cancel icon once the layout has been inflated, and
 * routes a tap on the icon to imgCancel(). Each constructor registers the row on its own notifier,
 * and the first onFinishInflate fires it, which runs onViewChanged. The build methods call
 * onFinishInflate directly for rows created in code.
 */
package com.app.preorder.modules.AddMeal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DietMealRow_ extends DietMealRow implements HasViews, OnViewChangedListener
{

	/**
	 * Makes sure view lookup and listener wiring happen only once, even when onFinishInflate is
	 * called from both build and the framework.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public DietMealRow_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public DietMealRow_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init_();
	}

	public static DietMealRow build(Context context, AttributeSet attrs, int defStyle) {
		DietMealRow_ instance = new DietMealRow_(context, attrs, defStyle);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Registers the listener on this row's notifier by making it current briefly, then puts
		// the previous notifier back for other views.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Unchecked cast of this row's findViewById result; a type mismatch surfaces at the
		// caller's cast.
		return (T)findViewById(id);
	}

	public static DietMealRow build(Context context, AttributeSet attrs) {
		DietMealRow_ instance = new DietMealRow_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		tvTitleAr = ((TextView) hasViews.internalFindViewById(R.id.tvTitleAr));
		tvTitleEn = ((TextView) hasViews.internalFindViewById(R.id.tvTitleEn));
		imgCancel = ((ImageView) hasViews.internalFindViewById(R.id.imgCancel));
		// If the layout has no imgCancel, no click handler is set and the row cannot delete.
		if (imgCancel!= null) {
			imgCancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
                    DietMealRow_.this.imgCancel();
				}
			});
		}
	}

}
