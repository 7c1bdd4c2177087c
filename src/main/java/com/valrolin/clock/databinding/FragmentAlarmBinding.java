/*
 * Binds the alarm fragment layout, a LinearLayout root, to seven child views, among them an
 * AlarmClockView and a SlideRecyclerView from the app's widget package. inflate yields a detached
 * tree, attaches it only on request and delegates to bind. bind resolves the seven IDs in a fixed
 * order. On the first null it jumps out of the labeled block and throws with that ID's resource
 * name. The binding holds no other state.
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
import com.valrolin.clock.widget.AlarmClockView;
import com.valrolin.clock.widget.SlideRecyclerView;

public final class FragmentAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alarmRl;

  @NonNull
  public final SlideRecyclerView alarmRv;

  @NonNull
  public final AlarmClockView clock;

  @NonNull
  public final ImageView clockStyleIv;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Argument order matches field order; only bind calls this, after all seven null checks.
   */
  private FragmentAlarmBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout alarmRl,
      @NonNull SlideRecyclerView alarmRv, @NonNull AlarmClockView clock,
      @NonNull ImageView clockStyleIv, @NonNull View statusBarView, @NonNull TextView tipTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.alarmRl = alarmRl;
    this.alarmRv = alarmRv;
    this.clock = clock;
    this.clockStyleIv = clockStyleIv;
    this.statusBarView = statusBarView;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent known but not attached, so the root's layout params are
    // built for parent's type.
    View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.alarmRl;
      RelativeLayout alarmRl = ViewBindings.findChildViewById(rootView, id);
      if (alarmRl == null) {
        break missingId;
      }

      id = R.id.alarmRv;
      SlideRecyclerView alarmRv = ViewBindings.findChildViewById(rootView, id);
      if (alarmRv == null) {
        break missingId;
      }

      id = R.id.clock;
      // The lookup is typed by assignment. If the view with this ID is not an AlarmClockView, a
      // ClassCastException is thrown here rather than the missing-ID error.
      AlarmClockView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.clockStyleIv;
      ImageView clockStyleIv = ViewBindings.findChildViewById(rootView, id);
      if (clockStyleIv == null) {
        break missingId;
      }

      // The ID is status_bar_view while the field is statusBarView, so an error for this view
      // names status_bar_view.
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentAlarmBinding((LinearLayout) rootView, alarmRl, alarmRv, clock,
          clockStyleIv, statusBarView, tipTv, titleTv);
    }
    // Reached only via break; id is the last ID assigned in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
