/*
 * Binds the stopwatch history count dialog: a ConstraintLayout holding a title and a confirm
 * TextView, one plain View and a RecyclerView, with no cancel view. bind validates the four
 * children in field order and either returns the binding or throws. inflate is the usual path: it
 * inflates detached and attaches by hand.
 */
package com.valrolin.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrolin.clock.R;

/**
 * Fields are public final, so callers read the views directly; getRoot returns the same
 * ConstraintLayout that bind was given.
 */
public final class DialogStopwatchHistoryCountLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final RecyclerView countRv;

  @NonNull
  public final View line1View;

  @NonNull
  public final TextView titleTv;

  private DialogStopwatchHistoryCountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmTv, @NonNull RecyclerView countRv, @NonNull View line1View,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.countRv = countRv;
    this.line1View = line1View;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopwatchHistoryCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStopwatchHistoryCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params. If attachToParent is true with a null
    // parent, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_stopwatch_history_count_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopwatchHistoryCountLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The lookup order confirmTv, countRv, line1View, titleTv decides which ID is reported when
    // more than one view is missing.
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.countRv;
      RecyclerView countRv = ViewBindings.findChildViewById(rootView, id);
      if (countRv == null) {
        break missingId;
      }

      id = R.id.line1View;
      View line1View = ViewBindings.findChildViewById(rootView, id);
      if (line1View == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogStopwatchHistoryCountLayoutBinding((ConstraintLayout) rootView, confirmTv,
          countRv, line1View, titleTv);
    }
    // The message is built with concat. For example, if countRv was the first null lookup, it
    // reads "Missing required view with ID: " followed by countRv's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
