/*
 * Holds the child views of the item_time_history_layout resource as five public final fields
 * beside a LinearLayout root. It has the same fields as the stopwatch history item except
 * workCountTv, and follows the same flow: inflate builds the tree, then bind checks each child id
 * in turn and either returns a complete binding or throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrolin.clock.R;

public final class ItemTimeHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final RelativeLayout settingRl;

  @NonNull
  public final TextView workTimeTv;

  private ItemTimeHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createTimeTv, @NonNull ImageView deleteIv, @NonNull LinearLayout deleteLl,
      @NonNull RelativeLayout settingRl, @NonNull TextView workTimeTv) {
    this.rootView = rootView;
    this.createTimeTv = createTimeTv;
    this.deleteIv = deleteIv;
    this.deleteLl = deleteLl;
    this.settingRl = settingRl;
    this.workTimeTv = workTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater give the root layout params for
    // that container. An attachToParent of true requires a non-null parent, since the root is then
    // added to it.
    View root = inflater.inflate(R.layout.item_time_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeHistoryLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Five lookups run in field order, and the first one that returns null ends the block with id
    // left on that view. For example, a missing workTimeTv leaves id equal to R.id.workTimeTv
    // after the other four were found.
    missingId: {
      id = R.id.createTimeTv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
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

      id = R.id.settingRl;
      RelativeLayout settingRl = ViewBindings.findChildViewById(rootView, id);
      if (settingRl == null) {
        break missingId;
      }

      id = R.id.workTimeTv;
      TextView workTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (workTimeTv == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast throws if the root is not a
      // LinearLayout.
      return new ItemTimeHistoryLayoutBinding((LinearLayout) rootView, createTimeTv, deleteIv,
          deleteLl, settingRl, workTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
