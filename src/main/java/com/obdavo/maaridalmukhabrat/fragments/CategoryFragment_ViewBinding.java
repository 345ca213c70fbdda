/*
 * Binds CategoryFragment's list, shimmer, error panel, retry button and message text from a view
 * tree, and wires the retry button to retry(). unbind() nulls these fields and removes the
 * listener, and it may run only once.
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

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * The retry button, kept so unbind can detach its listener.
   */
  private View view7f080007;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.item_category_shimmer = Utils.findRequiredViewAsType(source, R.id.item_category_shimmer, "field 'item_category_shimmer'", LinearLayout.class);
    target.no_internet = Utils.findRequiredViewAsType(source, R.id.no_internet, "field 'no_internet'", RelativeLayout.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a Button and throws if it is not.
    view = Utils.findRequiredView(source, R.id.Retrybtn, "field 'Retrybtn' and method 'retry'");
    target.Retrybtn = Utils.castView(view, R.id.Retrybtn, "field 'Retrybtn'", Button.class);
    view7f080007 = view;
    // Debounced: a tap that arrives while another click is being handled is dropped, so retry is
    // not triggered twice at once.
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
    CategoryFragment target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.item_category_shimmer = null;
    target.no_internet = null;
    target.Retrybtn = null;
    target.txtErorMsg = null;

    // Removing the listener drops the views' reference to the fragment, which the anonymous
    // listener captures.
    view7f080007.setOnClickListener(null);
    view7f080007 = null;
  }
}
