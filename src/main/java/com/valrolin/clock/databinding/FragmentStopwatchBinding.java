/*
 * Gives typed access to the views of R.layout.fragment_stopwatch. inflate builds the tree from
 * that layout, can add it to a parent, and passes the root to bind. bind looks up twelve child
 * views by ID and, only when all are found, hands them with the root to the private constructor,
 * so a binding never holds a partial set. Every field is final and set once, so the references
 * stay fixed for the binding's life, and the root must be a LinearLayout for construction to
 * succeed.
 */
package com.valrolin.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrolin.clock.R;
import com.valrolin.clock.widget.StopwatchClockView;

public final class FragmentStopwatchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so callers can place the whole tree, while the public
   * fields point at views inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTimeTv;

  @NonNull
  public final ImageView leftFunIv;

  @NonNull
  public final RelativeLayout leftFunRl;

  @NonNull
  public final ImageView rightFunIv;

  @NonNull
  public final RelativeLayout rightFunRl;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView stopwatchBg;

  @NonNull
  public final RelativeLayout stopwatchRl;

  @NonNull
  public final RecyclerView stopwatchRv;

  @NonNull
  public final StopwatchClockView stopwatchView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleWorkTv;

  /**
   * Reached only from bind, after every lookup has returned a non-null view, which is what makes
   * the NonNull annotations hold.
   */
  private FragmentStopwatchBinding(@NonNull LinearLayout rootView, @NonNull TextView addTimeTv,
      @NonNull ImageView leftFunIv, @NonNull RelativeLayout leftFunRl,
      @NonNull ImageView rightFunIv, @NonNull RelativeLayout rightFunRl,
      @NonNull View statusBarView, @NonNull ImageView stopwatchBg,
      @NonNull RelativeLayout stopwatchRl, @NonNull RecyclerView stopwatchRv,
      @NonNull StopwatchClockView stopwatchView, @NonNull TextView timeTv,
      @NonNull TextView titleWorkTv) {
    this.rootView = rootView;
    this.addTimeTv = addTimeTv;
    this.leftFunIv = leftFunIv;
    this.leftFunRl = leftFunRl;
    this.rightFunIv = rightFunIv;
    this.rightFunRl = rightFunRl;
    this.statusBarView = statusBarView;
    this.stopwatchBg = stopwatchBg;
    this.stopwatchRl = stopwatchRl;
    this.stopwatchRv = stopwatchRv;
    this.stopwatchView = stopwatchView;
    this.timeTv = timeTv;
    this.titleWorkTv = titleWorkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStopwatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no container layout params for the root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. Parent still supplies layout params, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_stopwatch, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopwatchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break from any check skips the return and lands on the throw below, with id still naming
    // the lookup that failed.
    missingId: {
      // id is set before each lookup so the failure names the right view. If addTimeTv is found
      // but leftFunIv is not, id ends as R.id.leftFunIv.
      id = R.id.addTimeTv;
      TextView addTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (addTimeTv == null) {
        break missingId;
      }

      id = R.id.leftFunIv;
      ImageView leftFunIv = ViewBindings.findChildViewById(rootView, id);
      if (leftFunIv == null) {
        break missingId;
      }

      id = R.id.leftFunRl;
      RelativeLayout leftFunRl = ViewBindings.findChildViewById(rootView, id);
      if (leftFunRl == null) {
        break missingId;
      }

      id = R.id.rightFunIv;
      ImageView rightFunIv = ViewBindings.findChildViewById(rootView, id);
      if (rightFunIv == null) {
        break missingId;
      }

      id = R.id.rightFunRl;
      RelativeLayout rightFunRl = ViewBindings.findChildViewById(rootView, id);
      if (rightFunRl == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.stopwatchBg;
      ImageView stopwatchBg = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchBg == null) {
        break missingId;
      }

      id = R.id.stopwatchRl;
      RelativeLayout stopwatchRl = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchRl == null) {
        break missingId;
      }

      id = R.id.stopwatchRv;
      RecyclerView stopwatchRv = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchRv == null) {
        break missingId;
      }

      id = R.id.stopwatchView;
      StopwatchClockView stopwatchView = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchView == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleWorkTv;
      TextView titleWorkTv = ViewBindings.findChildViewById(rootView, id);
      if (titleWorkTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child was
      // found.
      return new FragmentStopwatchBinding((LinearLayout) rootView, addTimeTv, leftFunIv,
          leftFunRl, rightFunIv, rightFunRl, statusBarView, stopwatchBg, stopwatchRl, stopwatchRv,
          stopwatchView, timeTv, titleWorkTv);
    }
    // getResourceName turns the int ID into its package:id/entry form, so the message ends in
    // id/leftFunIv for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
