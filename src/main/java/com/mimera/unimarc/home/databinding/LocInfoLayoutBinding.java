/*
 * Wraps the LinearLayout root of loc_info_layout; no child views are exposed, so binding only
 * checks and casts the root.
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

/**
 * Binds loc_info_layout, a static info sheet with no bound views.
 */
public final class LocInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LocInfoLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching with a null parent fails in addView.
    View root = inflater.inflate(R.layout.loc_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocInfoLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root fails with the argument name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the view is not a LinearLayout.
    return new LocInfoLayoutBinding((LinearLayout) rootView);
  }
}
