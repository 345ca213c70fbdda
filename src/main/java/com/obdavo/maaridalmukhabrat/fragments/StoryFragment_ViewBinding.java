/*
 * Attaches StoryFragment's list, shimmer and error views found in the source view, and sends
 * clicks on the retry button to retry. unbind clears the fields and takes off the listener, and it
 * throws if it is called twice.
 */
package com.obdavo.maaridalmukhabrat.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavo.maaridalmukhabrat.R;

/**
 * Binds StoryFragment views and the retry click; unbind clears them and the listener.
 */
public class StoryFragment_ViewBinding implements Unbinder {
  private StoryFragment target;

  /**
   * Kept so unbind can take the listener off the same retry button.
   */
  private View viewRetrybtn;

  @UiThread
  public StoryFragment_ViewBinding(final StoryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.item_story_shimmer = Utils.findRequiredViewAsType(source, R.id.item_story_shimmer, "field 'item_story_shimmer'", RelativeLayout.class);
    target.no_internet = Utils.findRequiredViewAsType(source, R.id.no_internet, "field 'no_internet'", RelativeLayout.class);
    // One lookup serves both the Retrybtn field and the retry click, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.Retrybtn, "field 'Retrybtn' and method 'retry'");
    target.Retrybtn = Utils.castView(view, R.id.Retrybtn, "field 'Retrybtn'", Button.class);
    viewRetrybtn = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap does
    // not start two loads.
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
    StoryFragment target = this.target;
    // A null target means unbind has already run; target is cleared before the fields so that a
    // repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.item_story_shimmer = null;
    target.no_internet = null;
    target.Retrybtn = null;
    target.txtErorMsg = null;

    // Taking off the listener stops the button from holding the fragment through the click
    // callback.
    viewRetrybtn.setOnClickListener(null);
    viewRetrybtn = null;
  }
}
