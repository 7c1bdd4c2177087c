/*
 * Gives typed access to the views of R.layout.fragment_time. inflate creates the tree and can
 * attach it to a parent, then bind resolves nineteen child views by ID and passes them with the
 * root to the private constructor. Every lookup must succeed before construction, so a returned
 * binding never carries a null field, and its final references stay fixed. The root must be a
 * LinearLayout. The same checks apply whether a caller starts from inflate or already holds a view
 * tree and calls bind directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrolin.clock.R;
import com.valrolin.clock.widget.TimeClockView;
import com.valrolin.clock.widget.TimeWheelLayout;

public final class FragmentTimeBinding implements ViewBinding {
  /**
   * Holds the top of the tree, which getRoot returns so the caller can place the whole layout; the
   * other fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout createTimeCl;

  @NonNull
  public final ImageView pauseIv;

  @NonNull
  public final RelativeLayout pauseRl;

  @NonNull
  public final RelativeLayout resetRl;

  /**
   * A separate required ID from resetRl, so bind fails if either is absent and both must stay in
   * the layout.
   */
  @NonNull
  public final RelativeLayout resetRl1;

  @NonNull
  public final ImageView settingArrowIv;

  @NonNull
  public final TextView settingDescTv;

  @NonNull
  public final RelativeLayout settingRl;

  @NonNull
  public final RelativeLayout startRl;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView timeHourTv;

  @NonNull
  public final TextView timeMinuteTv;

  @NonNull
  public final RelativeLayout timeRl;

  @NonNull
  public final TextView timeSecondTv;

  @NonNull
  public final TimeClockView timeView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleWorkTv;

  @NonNull
  public final TimeWheelLayout wheelLayout;

  @NonNull
  public final ConstraintLayout workTimeCl;

  /**
   * Arguments are positional and many share a type, so swapping two RelativeLayout or TextView
   * parameters here or in the call in bind still compiles but wires fields to the wrong views.
   */
  private FragmentTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout createTimeCl, @NonNull ImageView pauseIv,
      @NonNull RelativeLayout pauseRl, @NonNull RelativeLayout resetRl,
      @NonNull RelativeLayout resetRl1, @NonNull ImageView settingArrowIv,
      @NonNull TextView settingDescTv, @NonNull RelativeLayout settingRl,
      @NonNull RelativeLayout startRl, @NonNull View statusBarView, @NonNull TextView timeHourTv,
      @NonNull TextView timeMinuteTv, @NonNull RelativeLayout timeRl, @NonNull TextView timeSecondTv,
      @NonNull TimeClockView timeView, @NonNull TextView titleTv, @NonNull TextView titleWorkTv,
      @NonNull TimeWheelLayout wheelLayout, @NonNull ConstraintLayout workTimeCl) {
    this.rootView = rootView;
    this.createTimeCl = createTimeCl;
    this.pauseIv = pauseIv;
    this.pauseRl = pauseRl;
    this.resetRl = resetRl;
    this.resetRl1 = resetRl1;
    this.settingArrowIv = settingArrowIv;
    this.settingDescTv = settingDescTv;
    this.settingRl = settingRl;
    this.startRl = startRl;
    this.statusBarView = statusBarView;
    this.timeHourTv = timeHourTv;
    this.timeMinuteTv = timeMinuteTv;
    this.timeRl = timeRl;
    this.timeSecondTv = timeSecondTv;
    this.timeView = timeView;
    this.titleTv = titleTv;
    this.titleWorkTv = titleWorkTv;
    this.wheelLayout = wheelLayout;
    this.workTimeCl = workTimeCl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the inflater
    // still returns the layout's own root, which bind needs to cast and search.
    View root = inflater.inflate(R.layout.fragment_time, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent fails here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any break leaves this block without reaching the return, so control falls to the throw with
    // id holding the last ID tried.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one ID is reported.
      // With pauseIv and workTimeCl both absent, the error names pauseIv.
      id = R.id.createTimeCl;
      ConstraintLayout createTimeCl = ViewBindings.findChildViewById(rootView, id);
      if (createTimeCl == null) {
        break missingId;
      }

      id = R.id.pauseIv;
      ImageView pauseIv = ViewBindings.findChildViewById(rootView, id);
      if (pauseIv == null) {
        break missingId;
      }

      id = R.id.pauseRl;
      RelativeLayout pauseRl = ViewBindings.findChildViewById(rootView, id);
      if (pauseRl == null) {
        break missingId;
      }

      id = R.id.resetRl;
      RelativeLayout resetRl = ViewBindings.findChildViewById(rootView, id);
      if (resetRl == null) {
        break missingId;
      }

      id = R.id.resetRl1;
      RelativeLayout resetRl1 = ViewBindings.findChildViewById(rootView, id);
      if (resetRl1 == null) {
        break missingId;
      }

      id = R.id.settingArrowIv;
      ImageView settingArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (settingArrowIv == null) {
        break missingId;
      }

      id = R.id.settingDescTv;
      TextView settingDescTv = ViewBindings.findChildViewById(rootView, id);
      if (settingDescTv == null) {
        break missingId;
      }

      id = R.id.settingRl;
      RelativeLayout settingRl = ViewBindings.findChildViewById(rootView, id);
      if (settingRl == null) {
        break missingId;
      }

      id = R.id.startRl;
      RelativeLayout startRl = ViewBindings.findChildViewById(rootView, id);
      if (startRl == null) {
        break missingId;
      }

      // The ID searched is status_bar_view while the field is statusBarView, so renaming the field
      // alone leaves this lookup unchanged.
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.timeHourTv;
      TextView timeHourTv = ViewBindings.findChildViewById(rootView, id);
      if (timeHourTv == null) {
        break missingId;
      }

      id = R.id.timeMinuteTv;
      TextView timeMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (timeMinuteTv == null) {
        break missingId;
      }

      id = R.id.timeRl;
      RelativeLayout timeRl = ViewBindings.findChildViewById(rootView, id);
      if (timeRl == null) {
        break missingId;
      }

      id = R.id.timeSecondTv;
      TextView timeSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (timeSecondTv == null) {
        break missingId;
      }

      id = R.id.timeView;
      TimeClockView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.titleWorkTv;
      TextView titleWorkTv = ViewBindings.findChildViewById(rootView, id);
      if (titleWorkTv == null) {
        break missingId;
      }

      id = R.id.wheelLayout;
      TimeWheelLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      id = R.id.workTimeCl;
      ConstraintLayout workTimeCl = ViewBindings.findChildViewById(rootView, id);
      if (workTimeCl == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all nineteen lookups, so a wrong root type
      // throws ClassCastException rather than the missing-view error.
      return new FragmentTimeBinding((LinearLayout) rootView, createTimeCl, pauseIv, pauseRl,
          resetRl, resetRl1, settingArrowIv, settingDescTv, settingRl, startRl, statusBarView,
          timeHourTv, timeMinuteTv, timeRl, timeSecondTv, timeView, titleTv, titleWorkTv, wheelLayout,
          workTimeCl);
    }
    // Converts the failed int ID to its package:id/entry name for the message, such as one ending
    // in id/pauseIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
