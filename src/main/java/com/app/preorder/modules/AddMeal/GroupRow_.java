/*
 * Wires a GroupRow's child views and click handlers once its layout is in place. Each constructor
 * registers the instance as a listener on its own OnViewChangedNotifier. The first onFinishInflate
 * call fires that notifier, which runs onViewChanged to look up tvGroupName and rlvAdditions and
 * route taps on imgEdit and imgDelete to the inherited imgEdit() and imgDelete(). The build
 * factories construct a row and call onFinishInflate at once, so rows created in code get the same
 * lookup as rows inflated from XML.
 */
package com.app.preorder.modules.AddMeal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupRow_
  extends GroupRow
  implements HasViews, OnViewChangedListener
{

  /**
   * Limits the lookup to the first onFinishInflate, since build calls it directly and the
   * framework may call it again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public GroupRow_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public GroupRow_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  public static GroupRow build(Context context, AttributeSet attrs, int defStyle) {
    GroupRow_ instance = new GroupRow_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  public static GroupRow build(Context context, AttributeSet attrs) {
    GroupRow_ instance = new GroupRow_(context, attrs);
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
    // Makes this instance's notifier the static current one so the registration below lands on it,
    // then restores the earlier notifier so other views' registrations are unaffected.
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
    tvGroupName = (TextView) hasViews.internalFindViewById(R.id.tvGroupName);
    rlvAdditions = (RecyclerView) hasViews.internalFindViewById(R.id.rlvAdditions);
    {
      View view = hasViews.internalFindViewById(R.id.imgEdit);
      // A layout without imgEdit leaves the tap unbound instead of throwing; imgDelete below is
      // handled the same way.
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            GroupRow_.this.imgEdit();
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.imgDelete);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            GroupRow_.this.imgDelete();
          }

        }
        );
      }
    }
  }

}
