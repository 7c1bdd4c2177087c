/*
 * Gives typed access to the views of R.layout.item_clock_layout. inflate creates the row and can
 * add it to a parent, then bind finds six child views by ID and builds the binding only when all
 * exist. Its fields match the alarm row's except that cityTv takes the place of switchIv, and the
 * root must again be a LinearLayout.
 */
package com.valrolin.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrolin.clock.R;

public final class ItemClockLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView timeUnitTv;

  @NonNull
  public final TextView tipTv;

  /**
   * Private, so bind is the only way in, and each field is a view it has already confirmed.
   */
  private ItemClockLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cityTv,
      @NonNull ImageView deleteIv, @NonNull LinearLayout deleteLl, @NonNull TextView timeTv,
      @NonNull TextView timeUnitTv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.cityTv = cityTv;
    this.deleteIv = deleteIv;
    this.deleteLl = deleteLl;
    this.timeTv = timeTv;
    this.timeUnitTv = timeUnitTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root comes back because attachToRoot is false; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_clock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // An R.id constant such as timeTv names one ID app-wide, but the search runs only under this
      // rootView, so a same-named view in another layout never matches.
      id = R.id.cityTv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.deleteLl;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.timeUnitTv;
      TextView timeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (timeUnitTv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ItemClockLayoutBinding((LinearLayout) rootView, cityTv, deleteIv, deleteLl, timeTv,
          timeUnitTv, tipTv);
    }
    // Names the ID that broke the block, for example one ending in id/cityTv when the first lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
