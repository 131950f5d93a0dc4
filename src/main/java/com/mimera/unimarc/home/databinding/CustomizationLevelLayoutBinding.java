/*
 * Binds customization_level_layout's progress bar after inflating the layout directly into a
 * required parent. inflate attaches the layout's views to parent and binds parent itself, so
 * getRoot is that container and the progress bar is found among its descendants. bind throws,
 * naming the id, if the bar is absent.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.util.view.CustomizationProgressBar;

public final class CustomizationLevelLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomizationProgressBar progressBar;

  private CustomizationLevelLayoutBinding(@NonNull View rootView, @NonNull CustomizationProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizationLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.customization_level_layout, parent);
    // Binding parent rather than an inflated view is what makes the lookup below search the
    // container the views were added to.
    return bind(parent);
  }

  @NonNull
  public static CustomizationLevelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      CustomizationProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new CustomizationLevelLayoutBinding(rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
