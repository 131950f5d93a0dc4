/*
 * Wraps the home_toolbar_options layout: a LinearLayout root holding a CustomizationLevel with id
 * level and an ImageView with id search. HomeFragmentBinding.bind calls this bind on its
 * toolbar_options view, so a failure here surfaces while binding the whole home screen.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.util.view.CustomizationLevel;

public final class HomeToolbarOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required by bind; through HomeFragmentBinding it is reached as toolbarOptions.level.
   */
  @NonNull
  public final CustomizationLevel level;

  @NonNull
  public final ImageView search;

  private HomeToolbarOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomizationLevel level, @NonNull ImageView search) {
    this.rootView = rootView;
    this.level = level;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolbarOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_toolbar_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up level before search; if both are missing only level is reported, because the break
   * leaves the block at the first null.
   */
  @NonNull
  public static HomeToolbarOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.level;
      CustomizationLevel level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so when this binding is nested the view with id
      // toolbar_options must itself be a LinearLayout or a ClassCastException follows.
      return new HomeToolbarOptionsBinding((LinearLayout) rootView, level, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
