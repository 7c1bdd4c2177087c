/*
 * View binding for the activity_about_us layout. inflate() builds the view tree, and bind() finds
 * each required child by ID and stores it, together with the root LinearLayout, in final fields.
 * The included title layout is wrapped by TitleLayoutBinding.bind and exposed as a nested binding.
 * If any child is missing, bind() throws a NullPointerException that names the resource, so the
 * layout and these fields must change together.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clearCacheRl;

  @NonNull
  public final TextView clearCacheTv;

  @NonNull
  public final RelativeLayout privateRl;

  @NonNull
  public final RelativeLayout serviceRl;

  @NonNull
  public final ImageView timeFormatIv;

  @NonNull
  public final TitleLayoutBinding titleInclude;

  @NonNull
  public final RelativeLayout updateVersionRl;

  @NonNull
  public final TextView updateVersionTv;

  /**
   * Private, so instances come only from bind(), after every child has been found.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clearCacheRl, @NonNull TextView clearCacheTv,
      @NonNull RelativeLayout privateRl, @NonNull RelativeLayout serviceRl,
      @NonNull ImageView timeFormatIv, @NonNull TitleLayoutBinding titleInclude,
      @NonNull RelativeLayout updateVersionRl, @NonNull TextView updateVersionTv) {
    this.rootView = rootView;
    this.clearCacheRl = clearCacheRl;
    this.clearCacheTv = clearCacheTv;
    this.privateRl = privateRl;
    this.serviceRl = serviceRl;
    this.timeFormatIv = timeFormatIv;
    this.titleInclude = titleInclude;
    this.updateVersionRl = updateVersionRl;
    this.updateVersionTv = updateVersionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form the base classes call through reflection. There is no parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given; a given parent still supplies
    // the layout params. The parent must be non-null whenever attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.clearCacheRl;
      RelativeLayout clearCacheRl = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheRl == null) {
        break missingId;
      }

      id = R.id.clearCacheTv;
      TextView clearCacheTv = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheTv == null) {
        break missingId;
      }

      id = R.id.privateRl;
      RelativeLayout privateRl = ViewBindings.findChildViewById(rootView, id);
      if (privateRl == null) {
        break missingId;
      }

      id = R.id.serviceRl;
      RelativeLayout serviceRl = ViewBindings.findChildViewById(rootView, id);
      if (serviceRl == null) {
        break missingId;
      }

      id = R.id.timeFormatIv;
      ImageView timeFormatIv = ViewBindings.findChildViewById(rootView, id);
      if (timeFormatIv == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The include tag is found by its own ID, and the title views inside it are reached through
      // the nested binding.
      TitleLayoutBinding binding_titleInclude = TitleLayoutBinding.bind(titleInclude);

      id = R.id.updateVersionRl;
      RelativeLayout updateVersionRl = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionRl == null) {
        break missingId;
      }

      id = R.id.updateVersionTv;
      TextView updateVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionTv == null) {
        break missingId;
      }

      // The cast requires the root element of activity_about_us to be a LinearLayout, or a
      // ClassCastException follows.
      return new ActivityAboutUsBinding((LinearLayout) rootView, clearCacheRl, clearCacheTv,
          privateRl, serviceRl, timeFormatIv, binding_titleInclude, updateVersionRl,
          updateVersionTv);
    }
    // id still holds the last ID tried, which is the missing one. For example, it is
    // updateVersionTv when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
