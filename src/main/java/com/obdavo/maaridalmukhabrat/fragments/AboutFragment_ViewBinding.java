/*
 * Binds AboutFragment's version text and its call and email cards from a view tree, routes the
 * card taps to call() and email(), and undoes all of it in unbind(). The constructor must run on
 * the UI thread, and unbind may run only once.
 */
package com.obdavo.maaridalmukhabrat.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavo.maaridalmukhabrat.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Keeps the call card so unbind can remove the listener set on it.
   */
  private View view7f080077;

  /**
   * Keeps the email card for the same reason.
   */
  private View view7f0800d2;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a broken
    // layout fails here at bind time.
    target.textView_about_version = Utils.findRequiredViewAsType(source, R.id.textView_about_version, "field 'textView_about_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_card, "method 'call'");
    view7f080077 = view;
    // A debouncing listener drops a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_card, "method 'email'");
    view7f0800d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.email();
      }
    });
    // cardViews receives the same two cards that were found above, call first and then email;
    // listFilteringNull leaves out any null entries.
    target.cardViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.call_card, "field 'cardViews'", CardView.class), 
        Utils.findRequiredViewAsType(source, R.id.email_card, "field 'cardViews'", CardView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws. Clearing target first releases the fragment's view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_about_version = null;
    target.cardViews = null;

    // Detaching the listeners matters because they capture the fragment, so leaving them attached
    // would keep it reachable from the views.
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
    view7f0800d2.setOnClickListener(null);
    view7f0800d2 = null;
  }
}
