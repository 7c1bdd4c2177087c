/*
 * Binds the pop_tip layout, whose root is a ConstraintLayout, to six typed child views: three
 * TextViews, a LinearLayout, an ImageView and an HtmlTextView from the htmltextview library.
 * inflate creates the tree and passes it to bind. bind returns a binding only after finding every
 * child, so all six fields are non-null once construction succeeds.
 */
package com.valrolin.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrolin.clock.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class PopTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * The lookup in bind is cast to HtmlTextView, so the view under R.id.contentTv must be one.
   */
  @NonNull
  public final HtmlTextView contentTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView titleTv;

  private PopTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull LinearLayout contentLl, @NonNull HtmlTextView contentTv, @NonNull ImageView logoIv,
      @NonNull TextView submitTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.contentLl = contentLl;
    this.contentTv = contentTv;
    this.logoIv = logoIv;
    this.submitTv = submitTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only to build layout params. The root is added separately
    // afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups follow alphabetical field order, cancelTv first and titleTv last. If only logoIv is
    // missing, the three lookups before it succeed, id stays R.id.logoIv, and submitTv and titleTv
    // are never searched.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.contentLl;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.contentTv;
      HtmlTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting here requires the inflated root to be a ConstraintLayout, matching getRoot's
      // return type.
      return new PopTipBinding((ConstraintLayout) rootView, cancelTv, contentLl, contentTv, logoIv,
          submitTv, titleTv);
    }
    // The resource name, not the int id, goes into the message so the failing view can be read
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
