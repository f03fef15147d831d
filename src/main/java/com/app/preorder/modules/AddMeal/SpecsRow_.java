/*
 * Binds SpecsRow's title views and cancel image once the layout is ready. Each constructor
 * registers the row on its own notifier. The first onFinishInflate fires it, and onViewChanged
 * assigns tvTitleAr, tvTitleEn and imgCancel, then routes taps on the image to the inherited
 * imgCancel(), which opens the delete confirmation. The build methods call onFinishInflate right
 * after construction, so rows made in code are bound as well.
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

public final class SpecsRow_
  extends SpecsRow
  implements HasViews, OnViewChangedListener
{

  /**
   * Keeps the lookup and click wiring to the first onFinishInflate, so a second call does not
   * repeat them.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public SpecsRow_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public SpecsRow_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  public static SpecsRow build(Context context, AttributeSet attrs, int defStyle) {
    SpecsRow_ instance = new SpecsRow_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  public static SpecsRow build(Context context, AttributeSet attrs) {
    SpecsRow_ instance = new SpecsRow_(context, attrs);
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
    // Briefly makes this row's notifier the static current one so the registration attaches to it,
    // then restores the earlier notifier for other views.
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
    tvTitleAr = (TextView) hasViews.internalFindViewById(R.id.tvTitleAr);
    tvTitleEn = (TextView) hasViews.internalFindViewById(R.id.tvTitleEn);
    imgCancel = (ImageView) hasViews.internalFindViewById(R.id.imgCancel);
    // Without an imgCancel in the layout, binding still works but the delete confirmation cannot
    // be opened from this row.
    if (imgCancel != null) {
      imgCancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SpecsRow_.this.imgCancel();
        }
      });
    }
  }

}
