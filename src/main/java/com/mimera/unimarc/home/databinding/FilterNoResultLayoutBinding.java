/*
 * Binds the filter no-result layout, whose root is itself the only exposed view. Unlike the other
 * bindings, bind performs no id lookup. It casts the root to LinearLayout and stores it both as
 * the root and as noResultLayout.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mimera.unimarc.home.R;

public final class FilterNoResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noResultLayout;

  private FilterNoResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noResultLayout) {
    this.rootView = rootView;
    this.noResultLayout = noResultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterNoResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterNoResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_no_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterNoResultLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a null root would be stored in both
    // fields; here it fails instead with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout noResultLayout = (LinearLayout) rootView;

    // getRoot and noResultLayout therefore return the same object.
    return new FilterNoResultLayoutBinding((LinearLayout) rootView, noResultLayout);
  }
}
