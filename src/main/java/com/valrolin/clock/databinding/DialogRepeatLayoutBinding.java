/*
 * Binds the repeat dialog's ConstraintLayout root to title, cancel and confirm TextViews, two
 * plain Views and a RecyclerView. Callers get a binding from inflate, which always inflates
 * detached and then attaches by hand when asked, or from bind on an existing tree. In both cases
 * bind checks six IDs in order and throws on the first absent one rather than returning a partial
 * binding.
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

public final class DialogRepeatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final View line1View;

  @NonNull
  public final View line2View;

  @NonNull
  public final RecyclerView repeatRv;

  @NonNull
  public final TextView titleTv;

  /**
   * All seven arguments are non-null by the time bind calls this, and no other caller can reach
   * it.
   */
  private DialogRepeatLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull View line1View, @NonNull View line2View,
      @NonNull RecyclerView repeatRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.line1View = line1View;
    this.line2View = line2View;
    this.repeatRv = repeatRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching, so the addView below is the one place the root
    // joins parent.
    View root = inflater.inflate(R.layout.dialog_repeat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepeatLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.line1View;
      View line1View = ViewBindings.findChildViewById(rootView, id);
      if (line1View == null) {
        break missingId;
      }

      id = R.id.line2View;
      View line2View = ViewBindings.findChildViewById(rootView, id);
      if (line2View == null) {
        break missingId;
      }

      // repeatRv is found as a plain RecyclerView; bind sets no adapter or layout manager on it.
      id = R.id.repeatRv;
      RecyclerView repeatRv = ViewBindings.findChildViewById(rootView, id);
      if (repeatRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only if all six lookups returned non-null; the root itself is cast here and must
      // be a ConstraintLayout.
      return new DialogRepeatLayoutBinding((ConstraintLayout) rootView, cancelTv, confirmTv,
          line1View, line2View, repeatRv, titleTv);
    }
    // getResourceName throws Resources.NotFoundException if id is not a valid resource, so when
    // the NullPointerException is thrown its message carries a resolved name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
