/*
 * Binds FavoriteFragment's list, shimmer, error panel, empty view, retry button and message text
 * from a view tree, and connects the retry button to retry(). unbind() nulls each field and
 * detaches the listener. A second unbind throws, so the binding is single-use.
 */
package com.obdavo.maaridalmukhabrat.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavo.maaridalmukhabrat.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  /**
   * The retry button, kept so unbind can remove its click listener.
   */
  private View view7f080007;

  @UiThread
  public FavoriteFragment_ViewBinding(final FavoriteFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.item_story_shimmer = Utils.findRequiredViewAsType(source, R.id.item_story_shimmer, "field 'item_story_shimmer'", RelativeLayout.class);
    target.no_internet = Utils.findRequiredViewAsType(source, R.id.no_internet, "field 'no_internet'", RelativeLayout.class);
    target.emptyList = Utils.findRequiredViewAsType(source, R.id.emptyList, "field 'emptyList'", LinearLayout.class);
    // A single lookup feeds both the Retrybtn field and the click binding; castView throws if the
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.Retrybtn, "field 'Retrybtn' and method 'retry'");
    target.Retrybtn = Utils.castView(view, R.id.Retrybtn, "field 'Retrybtn'", Button.class);
    view7f080007 = view;
    // Debounced, so a click that comes in while another is being handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.txtErorMsg = Utils.findRequiredViewAsType(source, R.id.txtErorMsg, "field 'txtErorMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteFragment target = this.target;
    // target is cleared before the fields, so a repeated call fails at the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.item_story_shimmer = null;
    target.no_internet = null;
    target.emptyList = null;
    target.Retrybtn = null;
    target.txtErorMsg = null;

    // Detaching the listener releases the fragment, which the anonymous listener holds through
    // target.
    view7f080007.setOnClickListener(null);
    view7f080007 = null;
  }
}
