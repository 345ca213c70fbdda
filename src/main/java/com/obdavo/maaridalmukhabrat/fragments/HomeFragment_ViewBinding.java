/*
 * Attaches HomeFragment's panels, lists and error views found in the source view, sends clicks on
 * the retry button to retry and clicks on the more button to more. unbind clears every field and
 * takes off both listeners, and it throws if it is called twice.
 */
package com.obdavo.maaridalmukhabrat.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavo.maaridalmukhabrat.R;

/**
 * Binds HomeFragment views, the retry click and the more button; unbind clears them.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can take the listener off the retry button.
   */
  private View viewRetrybtn;

  /**
   * The more button has no field in HomeFragment, so this reference is the only way unbind can
   * reach it.
   */
  private View viewMoreBtn;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.home_content = Utils.findRequiredViewAsType(source, R.id.home_content, "field 'home_content'", NestedScrollView.class);
    target.bannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.bannerRecyclerView, "field 'bannerRecyclerView'", RecyclerView.class);
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
    target.storyRecyclerView = Utils.findRequiredViewAsType(source, R.id.storyRecyclerView, "field 'storyRecyclerView'", RecyclerView.class);
    target.item_story_shimmer = Utils.findRequiredViewAsType(source, R.id.item_story_shimmer, "field 'item_story_shimmer'", RelativeLayout.class);
    target.no_internet = Utils.findRequiredViewAsType(source, R.id.no_internet, "field 'no_internet'", RelativeLayout.class);
    // One lookup serves both the Retrybtn field and the retry click, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.Retrybtn, "field 'Retrybtn' and method 'retry'");
    target.Retrybtn = Utils.castView(view, R.id.Retrybtn, "field 'Retrybtn'", Button.class);
    viewRetrybtn = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap does
    // not start the three loads twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.txtErorMsg = Utils.findRequiredViewAsType(source, R.id.txtErorMsg, "field 'txtErorMsg'", TextView.class);
    // A missing moreBtn in the layout makes this lookup fail, even though no field holds the view.
    view = Utils.findRequiredView(source, R.id.moreBtn, "method 'more'");
    viewMoreBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind has already run; target is cleared before the fields so that a
    // repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_content = null;
    target.bannerRecyclerView = null;
    target.categoryRecyclerView = null;
    target.storyRecyclerView = null;
    target.item_story_shimmer = null;
    target.no_internet = null;
    target.Retrybtn = null;
    target.txtErorMsg = null;

    // Taking off both listeners stops the buttons from holding the fragment through the click
    // callbacks.
    viewRetrybtn.setOnClickListener(null);
    viewRetrybtn = null;
    viewMoreBtn.setOnClickListener(null);
    viewMoreBtn = null;
  }
}
