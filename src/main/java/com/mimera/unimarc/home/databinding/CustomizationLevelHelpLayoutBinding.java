/*
 * Wraps the inflated customization_level_help_layout root as a LinearLayout and exposes nothing
 * else. inflate inflates without attaching, optionally adds the root to parent, and passes it to
 * bind, which has no child views to look up.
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
 * Binds customization_level_help_layout, a static help sheet with no bound views.
 */
public final class CustomizationLevelHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomizationLevelHelpLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizationLevelHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizationLevelHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customization_level_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizationLevelHelpLayoutBinding bind(@NonNull View rootView) {
    // With no ids to resolve, this explicit null check is the only validation. The cast below
    // still throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CustomizationLevelHelpLayoutBinding((LinearLayout) rootView);
  }
}
