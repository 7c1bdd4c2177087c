/*
 * Binds the settings screen: a title include plus rows for time format, time zone, clock style and
 * about, each row rooted in a RelativeLayout, with an ImageView for time format and time zone and
 * a TextView for time zone. Callers obtain an instance from inflate, which inflates the layout and
 * hands its root to bind, or from bind on an existing tree. bind looks up every required view by
 * id, stops at the first missing one and throws with its resource name. On success it builds one
 * instance whose final fields hold every found view.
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

/**
 * Every field is final and assigned once by the private constructor, so a binding keeps the same
 * views for its whole life.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutUsRl;

  @NonNull
  public final RelativeLayout clockStyleRl;

  @NonNull
  public final ImageView timeFormatIv;

  @NonNull
  public final RelativeLayout timeFormatRl;

  @NonNull
  public final ImageView timeZoneIv;

  @NonNull
  public final RelativeLayout timeZoneRl;

  @NonNull
  public final TextView timeZoneTv;

  @NonNull
  public final TitleLayoutBinding titleInclude;

  /**
   * Private, so the only route to an instance is bind, which has checked each argument for null
   * first.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout aboutUsRl,
      @NonNull RelativeLayout clockStyleRl, @NonNull ImageView timeFormatIv,
      @NonNull RelativeLayout timeFormatRl, @NonNull ImageView timeZoneIv,
      @NonNull RelativeLayout timeZoneRl, @NonNull TextView timeZoneTv,
      @NonNull TitleLayoutBinding titleInclude) {
    this.rootView = rootView;
    this.aboutUsRl = aboutUsRl;
    this.clockStyleRl = clockStyleRl;
    this.timeFormatIv = timeFormatIv;
    this.timeFormatRl = timeFormatRl;
    this.timeZoneIv = timeZoneIv;
    this.timeZoneRl = timeZoneRl;
    this.timeZoneTv = timeZoneTv;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the root has no parent layout parameters until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the inflater only uses parent for layout parameters; the
    // manual addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow the assignment order below, so with both aboutUsRl and timeZoneTv absent, the
    // exception reports aboutUsRl.
    missingId: {
      id = R.id.aboutUsRl;
      RelativeLayout aboutUsRl = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsRl == null) {
        break missingId;
      }

      id = R.id.clockStyleRl;
      RelativeLayout clockStyleRl = ViewBindings.findChildViewById(rootView, id);
      if (clockStyleRl == null) {
        break missingId;
      }

      id = R.id.timeFormatIv;
      ImageView timeFormatIv = ViewBindings.findChildViewById(rootView, id);
      if (timeFormatIv == null) {
        break missingId;
      }

      id = R.id.timeFormatRl;
      RelativeLayout timeFormatRl = ViewBindings.findChildViewById(rootView, id);
      if (timeFormatRl == null) {
        break missingId;
      }

      id = R.id.timeZoneIv;
      ImageView timeZoneIv = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneIv == null) {
        break missingId;
      }

      id = R.id.timeZoneRl;
      RelativeLayout timeZoneRl = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneRl == null) {
        break missingId;
      }

      id = R.id.timeZoneTv;
      TextView timeZoneTv = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneTv == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The included title root becomes its own binding, and callers reach its children through
      // titleInclude.
      TitleLayoutBinding binding_titleInclude = TitleLayoutBinding.bind(titleInclude);

      // The cast requires the layout's top view to be a LinearLayout, matching getRoot.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutUsRl, clockStyleRl,
          timeFormatIv, timeFormatRl, timeZoneIv, timeZoneRl, timeZoneTv, binding_titleInclude);
    }
    // Turns the numeric id into a readable name such as "com.valrolin.clock:id/aboutUsRl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
