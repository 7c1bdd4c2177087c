/*
 * Holds the child views of the item_stopwatch_history_layout resource as six public final fields
 * beside a LinearLayout root. Both inflate methods create the view tree and hand it to bind. bind
 * looks up each child by id and builds the object only when all of them are present, so a binding
 * never holds a null field.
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

public final class ItemStopwatchHistoryLayoutBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so the layout's top element must be a LinearLayout.
   */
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
  public final TextView workCountTv;

  @NonNull
  public final TextView workTimeTv;

  private ItemStopwatchHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createTimeTv, @NonNull ImageView deleteIv, @NonNull LinearLayout deleteLl,
      @NonNull RelativeLayout settingRl, @NonNull TextView workCountTv,
      @NonNull TextView workTimeTv) {
    this.rootView = rootView;
    this.createTimeTv = createTimeTv;
    this.deleteIv = deleteIv;
    this.deleteLl = deleteLl;
    this.settingRl = settingRl;
    this.workCountTv = workCountTv;
    this.workTimeTv = workTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStopwatchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStopwatchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still derive the root's
    // layout params from it. Attaching happens on the next lines and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_stopwatch_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStopwatchHistoryLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is set just before its lookup, so on a break id names the view that failed: if
    // createTimeTv and deleteIv are found but deleteLl is not, id holds R.id.deleteLl and the last
    // three lookups are skipped.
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

      id = R.id.workCountTv;
      TextView workCountTv = ViewBindings.findChildViewById(rootView, id);
      if (workCountTv == null) {
        break missingId;
      }

      id = R.id.workTimeTv;
      TextView workTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (workTimeTv == null) {
        break missingId;
      }

      return new ItemStopwatchHistoryLayoutBinding((LinearLayout) rootView, createTimeTv, deleteIv,
          deleteLl, settingRl, workCountTv, workTimeTv);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
