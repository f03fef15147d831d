/*
 * Looks up MealOptionsRow's name and price text views once the layout exists. Each constructor
 * registers the row with its own notifier. The first onFinishInflate fires that notifier, which
 * calls onViewChanged to assign tvNameAr, tvNameEn and tvPrice. The build factories call
 * onFinishInflate right after construction, so rows created in code are bound too.
 */
package com.app.preorder.modules.AddMeal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MealOptionsRow_
  extends MealOptionsRow
  implements HasViews, OnViewChangedListener
{

  /**
   * Set on the first onFinishInflate so a repeated call, from build and then the framework, does
   * not look the views up again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MealOptionsRow_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public MealOptionsRow_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  public static MealOptionsRow build(Context context, AttributeSet attrs, int defStyle) {
    MealOptionsRow_ instance = new MealOptionsRow_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  public static MealOptionsRow build(Context context, AttributeSet attrs) {
    MealOptionsRow_ instance = new MealOptionsRow_(context, attrs);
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
    // Registers this row on its own notifier by briefly making it the static current one, then
    // restores the earlier notifier so unrelated views are not affected.
    final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Any of these ids missing from the layout leaves the field null, and bindViews would then
    // throw when setting its text.
    tvNameAr = (TextView) hasViews.internalFindViewById(R.id.tvNameAr);
    tvNameEn = (TextView) hasViews.internalFindViewById(R.id.tvNameEn);
    tvPrice = (TextView) hasViews.internalFindViewById(R.id.tvPrice);
  }

}
