/*
 * View binding for the activity_add_alarm layout. It wraps the root LinearLayout and fourteen
 * required children: labelIv, labelRl, labelTv, repeatIv, repeatRl, repeatTv, ringtoneIv,
 * ringtoneRl, ringtoneTv, tipTv, the titleInclude include, vibrateIv, vibrateRl and the
 * HourMinuteWheelLayout picker. inflate() creates the views and hands the root to bind(). bind()
 * looks up each ID in field order and stops at the first gap with a NullPointerException that
 * names that ID. A renamed or removed view in the layout therefore fails at screen creation rather
 * than on first use.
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

public final class ActivityAddAlarmBinding implements ViewBinding {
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

  /**
   * Nested binding for the included title layout, built from the include's root view rather than
   * looked up view by view here.
   */
  @NonNull
  public final TitleLayoutBinding titleInclude;

  @NonNull
  public final ImageView vibrateIv;

  @NonNull
  public final RelativeLayout vibrateRl;

  /**
   * Custom picker view. Only its presence under this ID is checked here.
   */
  @NonNull
  public final HourMinuteWheelLayout wheelLayout;

  /**
   * Private, so the only way in is bind(), which guarantees that every argument was found.
   */
  private ActivityAddAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView labelIv,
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
  public static ActivityAddAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Entry point used by BaseActivity's reflective lookup of inflate(LayoutInflater). No parent
    // is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params until
    // addView below attaches the root.
    View root = inflater.inflate(R.layout.activity_add_alarm, parent, false);
    // parent must be non-null whenever this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAlarmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Lookup order follows the field order. The first child not found ends the block with id still
    // set to that child's ID.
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

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // Binds the include's own subtree. The title views are reached as binding.titleInclude
      // rather than as direct fields.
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
      // findChildViewById is generic, so the result is cast to HourMinuteWheelLayout here. A view
      // of another type under this ID throws a ClassCastException.
      HourMinuteWheelLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      // The root element of activity_add_alarm must be a LinearLayout for this cast to succeed.
      return new ActivityAddAlarmBinding((LinearLayout) rootView, labelIv, labelRl, labelTv,
          repeatIv, repeatRl, repeatTv, ringtoneIv, ringtoneRl, ringtoneTv, tipTv,
          binding_titleInclude, vibrateIv, vibrateRl, wheelLayout);
    }
    // Turns the numeric ID into its resource name for the message. If wheelLayout alone were
    // missing, the name would be the wheelLayout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
