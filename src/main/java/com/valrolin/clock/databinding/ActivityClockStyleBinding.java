/*
 * Gives typed access to the clock style screen: a title include plus three rows, each a
 * RelativeLayout holding two ImageViews. A caller gets an instance from one of the inflate
 * methods, which inflate the layout and hand the root to bind, or calls bind directly on an
 * inflated tree. bind looks up each view by id, stops at the first one missing and throws with
 * that view's resource name. Otherwise it stores every reference once in final fields, so the
 * binding never points at a different view later.
 */
package com.valrolin.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrolin.clock.R;

/**
 * Fields other than rootView are public final and set only in the constructor, so callers read
 * them directly and cannot reassign them.
 */
public final class ActivityClockStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView styleOneIv;

  @NonNull
  public final RelativeLayout styleOneRl;

  @NonNull
  public final ImageView styleOneSelIv;

  @NonNull
  public final ImageView styleThreeIv;

  @NonNull
  public final RelativeLayout styleThreeRl;

  @NonNull
  public final ImageView styleThreeSelIv;

  @NonNull
  public final ImageView styleTwoIv;

  @NonNull
  public final RelativeLayout styleTwoRl;

  @NonNull
  public final ImageView styleTwoSelIv;

  @NonNull
  public final TitleLayoutBinding titleInclude;

  /**
   * Reached only from bind, whose null checks ensure that every argument refers to a view that was
   * found.
   */
  private ActivityClockStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView styleOneIv,
      @NonNull RelativeLayout styleOneRl, @NonNull ImageView styleOneSelIv,
      @NonNull ImageView styleThreeIv, @NonNull RelativeLayout styleThreeRl,
      @NonNull ImageView styleThreeSelIv, @NonNull ImageView styleTwoIv,
      @NonNull RelativeLayout styleTwoRl, @NonNull ImageView styleTwoSelIv,
      @NonNull TitleLayoutBinding titleInclude) {
    this.rootView = rootView;
    this.styleOneIv = styleOneIv;
    this.styleOneRl = styleOneRl;
    this.styleOneSelIv = styleOneSelIv;
    this.styleThreeIv = styleThreeIv;
    this.styleThreeRl = styleThreeRl;
    this.styleThreeSelIv = styleThreeSelIv;
    this.styleTwoIv = styleTwoIv;
    this.styleTwoRl = styleTwoRl;
    this.styleTwoSelIv = styleTwoSelIv;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and stays detached, so
    // the caller must place it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters for
    // that parent without adding the view. The addView below does the attaching, and it needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_clock_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order of the assignments below. When several views are absent, the
    // exception names the first of them, so a missing styleOneIv is reported before a missing
    // styleTwoSelIv.
    missingId: {
      id = R.id.styleOneIv;
      ImageView styleOneIv = ViewBindings.findChildViewById(rootView, id);
      if (styleOneIv == null) {
        break missingId;
      }

      id = R.id.styleOneRl;
      RelativeLayout styleOneRl = ViewBindings.findChildViewById(rootView, id);
      if (styleOneRl == null) {
        break missingId;
      }

      id = R.id.styleOneSelIv;
      ImageView styleOneSelIv = ViewBindings.findChildViewById(rootView, id);
      if (styleOneSelIv == null) {
        break missingId;
      }

      id = R.id.styleThreeIv;
      ImageView styleThreeIv = ViewBindings.findChildViewById(rootView, id);
      if (styleThreeIv == null) {
        break missingId;
      }

      id = R.id.styleThreeRl;
      RelativeLayout styleThreeRl = ViewBindings.findChildViewById(rootView, id);
      if (styleThreeRl == null) {
        break missingId;
      }

      id = R.id.styleThreeSelIv;
      ImageView styleThreeSelIv = ViewBindings.findChildViewById(rootView, id);
      if (styleThreeSelIv == null) {
        break missingId;
      }

      id = R.id.styleTwoIv;
      ImageView styleTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (styleTwoIv == null) {
        break missingId;
      }

      id = R.id.styleTwoRl;
      RelativeLayout styleTwoRl = ViewBindings.findChildViewById(rootView, id);
      if (styleTwoRl == null) {
        break missingId;
      }

      id = R.id.styleTwoSelIv;
      ImageView styleTwoSelIv = ViewBindings.findChildViewById(rootView, id);
      if (styleTwoSelIv == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The included title root is wrapped in its own binding, so its children are reached as
      // fields of titleInclude.
      TitleLayoutBinding binding_titleInclude = TitleLayoutBinding.bind(titleInclude);

      // The cast requires the layout's top view to be a LinearLayout, matching getRoot's return
      // type.
      return new ActivityClockStyleBinding((LinearLayout) rootView, styleOneIv, styleOneRl,
          styleOneSelIv, styleThreeIv, styleThreeRl, styleThreeSelIv, styleTwoIv, styleTwoRl,
          styleTwoSelIv, binding_titleInclude);
    }
    // This line is reached only through a break, so id holds the lookup that failed. If every
    // lookup before styleThreeRl succeeded and that one did not, id is R.id.styleThreeRl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
