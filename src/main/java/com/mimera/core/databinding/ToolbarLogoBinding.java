/*
 * Gives typed access to the views of the toolbar_logo resource. Its LinearLayout root is exposed
 * both through getRoot and as switchStore, and the only lookup is the toolbarLogo image.
 * ToolbarCustomLayoutBinding calls bind on the logo child of its own layout, so a failure here
 * also fails that binding.
 */
package com.mimera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.R;

public final class ToolbarLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout switchStore;

  @NonNull
  public final ImageView toolbarLogo;

  private ToolbarLogoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout switchStore,
      @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.switchStore = switchStore;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the root is added by hand below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLogoBinding bind(@NonNull View rootView) {
    // switchStore is not searched for: it is the root cast to LinearLayout, so a root of another
    // type throws ClassCastException.
    LinearLayout switchStore = (LinearLayout) rootView;

    int id = R.id.toolbarLogo;
    // findChildViewById searches beneath the root, so the image may sit at any depth inside it;
    // null means no view in the tree has that id.
    ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
    if (toolbarLogo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToolbarLogoBinding((LinearLayout) rootView, switchStore, toolbarLogo);
  }
}
