/*
 * Wraps the city list layout so callers reach its views through typed fields instead of repeated
 * lookups. Both inflate methods end in bind, and bind can also be called on a view tree that
 * already exists. bind finds every required view, wraps the included title in its own binding and
 * builds one instance. If any required view is absent, bind throws rather than return a partial
 * binding.
 */
package com.valrolin.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrolin.clock.R;
import com.valrolin.clock.widget.index.IndexBar;

public final class ActivityCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cityRv;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final EditText searchCityEt;

  @NonNull
  public final RecyclerView searchCityRv;

  @NonNull
  public final TitleLayoutBinding titleInclude;

  /**
   * Private, so instances come only from bind after every view has been found and checked for
   * null.
   */
  private ActivityCityListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cityRv,
      @NonNull IndexBar indexBar, @NonNull EditText searchCityEt,
      @NonNull RecyclerView searchCityRv, @NonNull TitleLayoutBinding titleInclude) {
    this.rootView = rootView;
    this.cityRv = cityRv;
    this.indexBar = indexBar;
    this.searchCityEt = searchCityEt;
    this.searchCityRv = searchCityRv;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only supplies layout parameters,
   * and the view is added by hand afterwards when asked. A true attachToParent therefore needs a
   * non-null parent for addView.
   */
  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cityRv;
      RecyclerView cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.searchCityEt;
      EditText searchCityEt = ViewBindings.findChildViewById(rootView, id);
      if (searchCityEt == null) {
        break missingId;
      }

      id = R.id.searchCityRv;
      RecyclerView searchCityRv = ViewBindings.findChildViewById(rootView, id);
      if (searchCityRv == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The included title is kept as its own binding built from the included root view, so its
      // children are reached through titleInclude.
      TitleLayoutBinding binding_titleInclude = TitleLayoutBinding.bind(titleInclude);

      // The cast needs the layout's top view to be a LinearLayout, the type getRoot returns.
      return new ActivityCityListBinding((LinearLayout) rootView, cityRv, indexBar, searchCityEt,
          searchCityRv, binding_titleInclude);
    }
    // Gives a name such as "com.valrolin.clock:id/cityRv", so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
