/*
 * Holds typed references to the alarm editing screen: a title include, an hour and minute wheel, a
 * tip text, and four rows for label, repeat, ringtone and vibrate, each built from a
 * RelativeLayout with an ImageView and, for three rows, a TextView. Instances come only from bind,
 * either directly or through the two inflate methods that inflate the layout first. bind checks
 * each required view in turn and stops at the first one absent, throwing with its resource name.
 * The finished binding stores every view in a final field, so callers can use them for the
 * binding's whole life without looking them up again.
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
import com.valrolin.clock.widget.HourMinuteWheelLayout;

/**
 * The layout's top view must be a LinearLayout, because bind casts to it and getRoot returns that
 * type.
 */
public final class ActivityEditAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView labelIv;

  @NonNull
  public final RelativeLayout labelRl;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final ImageView repeatIv;

  @NonNull
  public final RelativeLayout repeatRl;

  @NonNull
  public final TextView repeatTv;

  @NonNull
  public final ImageView ringtoneIv;

  @NonNull
  public final RelativeLayout ringtoneRl;

  @NonNull
  public final TextView ringtoneTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TitleLayoutBinding titleInclude;

  @NonNull
  public final ImageView vibrateIv;

  @NonNull
  public final RelativeLayout vibrateRl;

  /**
   * A custom view from the widget package, found by id like the platform views above it.
   */
  @NonNull
  public final HourMinuteWheelLayout wheelLayout;

  /**
   * Private, so no caller can build a binding with unchecked or null views; bind is the only path
   * in.
   */
  private ActivityEditAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView labelIv,
      @NonNull RelativeLayout labelRl, @NonNull TextView labelTv, @NonNull ImageView repeatIv,
      @NonNull RelativeLayout repeatRl, @NonNull TextView repeatTv, @NonNull ImageView ringtoneIv,
      @NonNull RelativeLayout ringtoneRl, @NonNull TextView ringtoneTv, @NonNull TextView tipTv,
      @NonNull TitleLayoutBinding titleInclude, @NonNull ImageView vibrateIv,
      @NonNull RelativeLayout vibrateRl, @NonNull HourMinuteWheelLayout wheelLayout) {
    this.rootView = rootView;
    this.labelIv = labelIv;
    this.labelRl = labelRl;
    this.labelTv = labelTv;
    this.repeatIv = repeatIv;
    this.repeatRl = repeatRl;
    this.repeatTv = repeatTv;
    this.ringtoneIv = ringtoneIv;
    this.ringtoneRl = ringtoneRl;
    this.ringtoneTv = ringtoneTv;
    this.tipTv = tipTv;
    this.titleInclude = titleInclude;
    this.vibrateIv = vibrateIv;
    this.vibrateRl = vibrateRl;
    this.wheelLayout = wheelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true: the inflater only uses parent
    // to build layout parameters, and addView below does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.labelIv;
      ImageView labelIv = ViewBindings.findChildViewById(rootView, id);
      if (labelIv == null) {
        break missingId;
      }

      id = R.id.labelRl;
      RelativeLayout labelRl = ViewBindings.findChildViewById(rootView, id);
      if (labelRl == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.repeatIv;
      ImageView repeatIv = ViewBindings.findChildViewById(rootView, id);
      if (repeatIv == null) {
        break missingId;
      }

      id = R.id.repeatRl;
      RelativeLayout repeatRl = ViewBindings.findChildViewById(rootView, id);
      if (repeatRl == null) {
        break missingId;
      }

      id = R.id.repeatTv;
      TextView repeatTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTv == null) {
        break missingId;
      }

      id = R.id.ringtoneIv;
      ImageView ringtoneIv = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneIv == null) {
        break missingId;
      }

      id = R.id.ringtoneRl;
      RelativeLayout ringtoneRl = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneRl == null) {
        break missingId;
      }

      id = R.id.ringtoneTv;
      TextView ringtoneTv = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneTv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The title is checked and bound partway through the sequence. A missing title stops bind
      // before vibrateIv, vibrateRl and wheelLayout are looked up.
      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // Wraps the included title root in its own binding, so callers reach its children through
      // titleInclude rather than through this class.
      TitleLayoutBinding binding_titleInclude = TitleLayoutBinding.bind(titleInclude);

      id = R.id.vibrateIv;
      ImageView vibrateIv = ViewBindings.findChildViewById(rootView, id);
      if (vibrateIv == null) {
        break missingId;
      }

      id = R.id.vibrateRl;
      RelativeLayout vibrateRl = ViewBindings.findChildViewById(rootView, id);
      if (vibrateRl == null) {
        break missingId;
      }

      id = R.id.wheelLayout;
      HourMinuteWheelLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. If labelIv and tipTv were both
      // absent, bind would have broken out at labelIv first, and the message would name labelIv.
      return new ActivityEditAlarmBinding((LinearLayout) rootView, labelIv, labelRl, labelTv,
          repeatIv, repeatRl, repeatTv, ringtoneIv, ringtoneRl, ringtoneTv, tipTv,
          binding_titleInclude, vibrateIv, vibrateRl, wheelLayout);
    }
    // The exception message carries the full resource name, for example
    // "com.valrolin.clock:id/wheelLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
