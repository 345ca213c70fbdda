/*
 * Attaches ActivityDetail's annotated fields to the views found in the source view and sends
 * clicks on the favorite button to toggleFavorite. The constructor needs the activity's layout to
 * be in place, and unbind undoes both bindings once; a second unbind throws.
 */
package com.obdavo.maaridalmukhabrat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavo.maaridalmukhabrat.R;

/**
 * Binds ActivityDetail's views and the favorite button's click; unbind clears them.
 */
public class ActivityDetail_ViewBinding implements Unbinder {
  private ActivityDetail target;

  /**
   * Keeps the button view so that unbind can take the listener off the same view.
   */
  private View viewFavBtn;

  @UiThread
  public ActivityDetail_ViewBinding(final ActivityDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message that names the quoted field when the id is not
    // in the layout or the view has a different type.
    target.story_img = Utils.findRequiredViewAsType(source, R.id.story_img, "field 'story_img'", ImageView.class);
    target.story_title = Utils.findRequiredViewAsType(source, R.id.story_title, "field 'story_title'", TextView.class);
    target.story_date = Utils.findRequiredViewAsType(source, R.id.story_date, "field 'story_date'", TextView.class);
    target.story_views = Utils.findRequiredViewAsType(source, R.id.story_views, "field 'story_views'", TextView.class);
    target.story_text = Utils.findRequiredViewAsType(source, R.id.story_text, "field 'story_text'", TextView.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.favBtn, "field 'favBtn' and method 'toggleFavorite'");
    target.favBtn = Utils.castView(view, R.id.favBtn, "field 'favBtn'", Button.class);
    viewFavBtn = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // does not toggle the favorite twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleFavorite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetail target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.story_img = null;
    target.story_title = null;
    target.story_date = null;
    target.story_views = null;
    target.story_text = null;
    target.favBtn = null;

    // Taking off the listener stops the button from holding the activity through the click
    // callback.
    viewFavBtn.setOnClickListener(null);
    viewFavBtn = null;
  }
}
