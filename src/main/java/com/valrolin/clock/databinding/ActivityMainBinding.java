/*
 * Gives typed access to the main screen's views: four text labels, two images and a FrameLayout,
 * all inside a ConstraintLayout root. The inflate methods inflate the layout and pass its root to
 * bind, and bind can also wrap a tree that was inflated elsewhere. bind finds each view by id in a
 * fixed order and throws at the first one missing, naming it. Otherwise it builds one instance
 * whose final fields keep those references for its lifetime. Unlike the other screens, there is no
 * included title binding.
 */
package com.valrolin.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrolin.clock.R;

/**
 * getRoot returns a ConstraintLayout, so bind only works on a tree whose top view is that type.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alarmTv;

  @NonNull
  public final ImageView bottomBgIv;

  @NonNull
  public final ImageView bottomCenterIv;

  @NonNull
  public final TextView clockTv;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final TextView stopwatchTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alarmTv,
      @NonNull ImageView bottomBgIv, @NonNull ImageView bottomCenterIv, @NonNull TextView clockTv,
      @NonNull FrameLayout contentFl, @NonNull TextView stopwatchTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.alarmTv = alarmTv;
    this.bottomBgIv = bottomBgIv;
    this.bottomCenterIv = bottomCenterIv;
    this.clockTv = clockTv;
    this.contentFl = contentFl;
    this.stopwatchTv = stopwatchTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither given parent layout parameters nor
    // attached; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so parent only shapes layout parameters; attaching
    // happens below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in the order below, so when alarmTv and timeTv are both missing, the
    // exception reports alarmTv.
    missingId: {
      id = R.id.alarmTv;
      TextView alarmTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTv == null) {
        break missingId;
      }

      id = R.id.bottomBgIv;
      ImageView bottomBgIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgIv == null) {
        break missingId;
      }

      id = R.id.bottomCenterIv;
      ImageView bottomCenterIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomCenterIv == null) {
        break missingId;
      }

      id = R.id.clockTv;
      TextView clockTv = ViewBindings.findChildViewById(rootView, id);
      if (clockTv == null) {
        break missingId;
      }

      id = R.id.contentFl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.stopwatchTv;
      TextView stopwatchTv = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast throws if the top view is not a ConstraintLayout; every lookup above has already
      // succeeded by this point.
      return new ActivityMainBinding((ConstraintLayout) rootView, alarmTv, bottomBgIv,
          bottomCenterIv, clockTv, contentFl, stopwatchTv, timeTv);
    }
    // Resolves to a name like "com.valrolin.clock:id/timeTv" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
