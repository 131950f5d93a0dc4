/*
 * Binds the two NestedScrollView menu containers and the FrameLayout wrapper of
 * backdrop_coordinator_layout to typed fields. inflate adds the layout's views straight into the
 * caller's parent, and bind then searches that parent, so getRoot returns the parent itself rather
 * than a new view. bind looks up the IDs in a fixed order and throws on the first one it cannot
 * find.
 */
package com.mimera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.R;

public final class BackdropCoordinatorLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NestedScrollView menuContainer;

  @NonNull
  public final NestedScrollView secondaryMenuContainer;

  @NonNull
  public final FrameLayout wrapper;

  private BackdropCoordinatorLayoutBinding(@NonNull View rootView,
      @NonNull NestedScrollView menuContainer, @NonNull NestedScrollView secondaryMenuContainer,
      @NonNull FrameLayout wrapper) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.secondaryMenuContainer = secondaryMenuContainer;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BackdropCoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout is attached into it; a null parent fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.backdrop_coordinator_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BackdropCoordinatorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if menu_container is found but secondary_menu_container is absent, the message
    // names secondary_menu_container and wrapper is never searched.
    missingId: {
      id = R.id.menu_container;
      NestedScrollView menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.secondary_menu_container;
      NestedScrollView secondaryMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMenuContainer == null) {
        break missingId;
      }

      id = R.id.wrapper;
      FrameLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      return new BackdropCoordinatorLayoutBinding(rootView, menuContainer, secondaryMenuContainer,
          wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
