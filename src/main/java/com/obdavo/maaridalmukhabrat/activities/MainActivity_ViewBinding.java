/*
 * Attaches MainActivity's banner container and sends clicks on the four bottom buttons to
 * navigate, which branches on the clicked view's id. unbind clears the field and the listeners,
 * and it throws if it is called twice.
 */
package com.obdavo.maaridalmukhabrat.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavo.maaridalmukhabrat.R;

/**
 * Binds MainActivity's banner container and the bottom row's clicks; unbind clears them.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Holds the four buttons so that unbind takes the listeners off the same views.
   */
  private View[] navButtons;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.banner_layout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'banner_layout'", FrameLayout.class);
    navButtons = new View[] {
        Utils.findRequiredView(source, R.id.nav_home, "method 'navigate'"),
        Utils.findRequiredView(source, R.id.nav_category, "method 'navigate'"),
        Utils.findRequiredView(source, R.id.nav_favorite, "method 'navigate'"),
        Utils.findRequiredView(source, R.id.nav_about, "method 'navigate'")};
    for (View view : navButtons) {
      // Every button gets its own debouncing listener that passes the clicked view on, so navigate
      // can tell the buttons apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.navigate(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_layout = null;

    // navButtons is set to null below, so a second unbind would fail here if the target check
    // above did not throw first.
    for (View view : navButtons) {
      view.setOnClickListener(null);
    }
    navButtons = null;
  }
}
