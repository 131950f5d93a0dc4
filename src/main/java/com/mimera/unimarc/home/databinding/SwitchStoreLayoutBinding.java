/*
 * Binds the switch-store layout and exposes a title TextView plus a nested
 * StoreOptionsLayoutBinding for the included store options view. bind first finds the included
 * view by id, then hands it to StoreOptionsLayoutBinding.bind to find that view's own children,
 * then finds the title; the nested binding is stored instead of the raw view.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class SwitchStoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the inner child references rather than a view; its getRoot gives the included
   * LinearLayout itself.
   */
  @NonNull
  public final StoreOptionsLayoutBinding storeOptions;

  @NonNull
  public final TextView title;

  private SwitchStoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull StoreOptionsLayoutBinding storeOptions, @NonNull TextView title) {
    this.rootView = rootView;
    this.storeOptions = storeOptions;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchStoreLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.store_options;
      View storeOptions = ViewBindings.findChildViewById(rootView, id);
      if (storeOptions == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view exception if the included view lacks its
      // children, so that error can come before title is checked at all.
      StoreOptionsLayoutBinding binding_storeOptions = StoreOptionsLayoutBinding.bind(storeOptions);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SwitchStoreLayoutBinding((LinearLayout) rootView, binding_storeOptions, title);
    }
    // Only ids tried in this method reach here; failures inside the nested bind never do.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
