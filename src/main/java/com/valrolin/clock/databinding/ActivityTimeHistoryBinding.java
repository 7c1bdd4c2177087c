/*
 * Wraps the time history screen's layout as typed fields: a LinearLayout root, a SlideRecyclerView
 * and an included title bar. Either inflate overload inflates the layout and passes the root to
 * bind. bind finds each required child, then either builds the binding or throws naming the first
 * missing ID. All fields are final once the binding is constructed.
 */
package com.valrolin.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrolin.clock.R;
import com.valrolin.clock.widget.SlideRecyclerView;

public final class ActivityTimeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideRecyclerView historyRv;

  @NonNull
  public final TitleLayoutBinding titleInclude;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityTimeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SlideRecyclerView historyRv, @NonNull TitleLayoutBinding titleInclude) {
    this.rootView = rootView;
    this.historyRv = historyRv;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for parent
    // without attaching it. Attachment happens next and only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_time_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.historyRv;
      SlideRecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleInclude = TitleLayoutBinding.bind(titleInclude);

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityTimeHistoryBinding((LinearLayout) rootView, historyRv,
          binding_titleInclude);
    }
    // id still holds the lookup that returned null, so the message carries that view's full
    // resource name in package:id/entry form, ending in historyRv or titleInclude.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
