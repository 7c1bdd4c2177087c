/*
 * View binding for the activity_alarm layout: a ConstraintLayout root with three required
 * TextViews, deferAlarmTv, descAlarmTv and stopAlarmTv. inflate() creates the tree and bind()
 * finds each child by ID. bind() throws a NullPointerException naming the first ID it cannot find,
 * so layout and binding must change together.
 */
package com.valrolin.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrolin.clock.R;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deferAlarmTv;

  @NonNull
  public final TextView descAlarmTv;

  @NonNull
  public final TextView stopAlarmTv;

  /**
   * Private, so instances come only from bind() after all three views were found.
   */
  private ActivityAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deferAlarmTv, @NonNull TextView descAlarmTv, @NonNull TextView stopAlarmTv) {
    this.rootView = rootView;
    this.deferAlarmTv = deferAlarmTv;
    this.descAlarmTv = descAlarmTv;
    this.stopAlarmTv = stopAlarmTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // The form the base classes call through reflection. There is no parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. A given parent only supplies layout params, and
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Checks run in field order. For example, if descAlarmTv is absent, id holds its ID when the
    // block is left.
    missingId: {
      id = R.id.deferAlarmTv;
      TextView deferAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (deferAlarmTv == null) {
        break missingId;
      }

      id = R.id.descAlarmTv;
      TextView descAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (descAlarmTv == null) {
        break missingId;
      }

      id = R.id.stopAlarmTv;
      TextView stopAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (stopAlarmTv == null) {
        break missingId;
      }

      // The root element of activity_alarm must be a ConstraintLayout for this cast.
      return new ActivityAlarmBinding((ConstraintLayout) rootView, deferAlarmTv, descAlarmTv,
          stopAlarmTv);
    }
    // Converts the ID left in id into its resource name, so the message names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
