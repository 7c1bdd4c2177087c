/*
 * Binds the stopwatch history screen, which holds a title include and a SlideRecyclerView list.
 * inflate inflates the layout and passes its root to bind. bind finds both views by id, wraps the
 * title in its own binding and returns one instance, or throws with the missing view's resource
 * name.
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

public final class ActivityStopwatchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideRecyclerView historyRv;

  @NonNull
  public final TitleLayoutBinding titleInclude;

  /**
   * Private, so instances come only from bind after both views have been found.
   */
  private ActivityStopwatchHistoryBinding(@NonNull LinearLayout rootView,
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
  public static ActivityStopwatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStopwatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout parameters; attaching is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stopwatch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStopwatchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // historyRv is checked first, so if both views are absent, the message names historyRv.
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

      return new ActivityStopwatchHistoryBinding((LinearLayout) rootView, historyRv,
          binding_titleInclude);
    }
    // This line is reached only after a break, so id is the lookup that failed, for example
    // R.id.titleInclude when historyRv was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
