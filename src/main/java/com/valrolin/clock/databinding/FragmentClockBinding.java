/*
 * Binds the clock fragment layout: a LinearLayout root with nine child views, among them an
 * AlarmClockView, a SlideRecyclerView, city and time TextViews and two ImageViews. inflate
 * inflates detached, attaches manually if requested, then calls bind. bind finds the nine children
 * in field order, each typed by its assignment. It constructs the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing ID. The fields are
 * final and, with getRoot, all point into one view tree.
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

public final class FragmentClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final AlarmClockView clock;

  @NonNull
  public final RelativeLayout clockRl;

  @NonNull
  public final SlideRecyclerView clockRv;

  @NonNull
  public final ImageView clockStyleIv;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller and supplies the root plus nine non-null children.
   */
  private FragmentClockBinding(@NonNull LinearLayout rootView, @NonNull TextView cityTv,
      @NonNull AlarmClockView clock, @NonNull RelativeLayout clockRl,
      @NonNull SlideRecyclerView clockRv, @NonNull ImageView clockStyleIv,
      @NonNull ImageView settingIv, @NonNull View statusBarView, @NonNull TextView timeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cityTv = cityTv;
    this.clock = clock;
    this.clockRl = clockRl;
    this.clockRv = clockRv;
    this.clockStyleIv = clockStyleIv;
    this.settingIv = settingIv;
    this.statusBarView = statusBarView;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means no parent-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the inflater returns the layout's own root rather than parent, and
    // bind receives that root.
    View root = inflater.inflate(R.layout.fragment_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cityTv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.clock;
      AlarmClockView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.clockRl;
      RelativeLayout clockRl = ViewBindings.findChildViewById(rootView, id);
      if (clockRl == null) {
        break missingId;
      }

      id = R.id.clockRv;
      SlideRecyclerView clockRv = ViewBindings.findChildViewById(rootView, id);
      if (clockRv == null) {
        break missingId;
      }

      id = R.id.clockStyleIv;
      ImageView clockStyleIv = ViewBindings.findChildViewById(rootView, id);
      if (clockStyleIv == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      // Field and ID names differ here, so the error message for this view says status_bar_view.
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a root of another type throws ClassCastException
      // here, after all nine lookups succeed.
      return new FragmentClockBinding((LinearLayout) rootView, cityTv, clock, clockRl, clockRv,
          clockStyleIv, settingIv, statusBarView, timeTv, titleTv);
    }
    // With all nine views present this line is never reached. For example, if only timeTv is
    // absent, seven lookups succeed first and the error names timeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
