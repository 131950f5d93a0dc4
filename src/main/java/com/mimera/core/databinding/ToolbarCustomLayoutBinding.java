/*
 * Gives typed access to the views of the toolbar_custom_layout resource. inflate builds the view
 * tree and passes its root to bind, which looks up extraContent, logo and logoStuff in that order
 * and stops at the first one missing. The logo child is itself bound through ToolbarLogoBinding,
 * and the root RelativeLayout is exposed both through getRoot and as toolbarContainer.
 */
package com.mimera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.R;

public final class ToolbarCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout extraContent;

  @NonNull
  public final ToolbarLogoBinding logo;

  @NonNull
  public final LinearLayout logoStuff;

  @NonNull
  public final RelativeLayout toolbarContainer;

  private ToolbarCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout extraContent, @NonNull ToolbarLogoBinding logo,
      @NonNull LinearLayout logoStuff, @NonNull RelativeLayout toolbarContainer) {
    this.rootView = rootView;
    this.extraContent = extraContent;
    this.logo = logo;
    this.logoStuff = logoStuff;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for that parent
    // while the add stays under attachToParent, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.extraContent;
      LinearLayout extraContent = ViewBindings.findChildViewById(rootView, id);
      if (extraContent == null) {
        break missingId;
      }

      id = R.id.logo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      // The logo child is the root of its own layout, so its binding is built here, and that call
      // throws if its toolbarLogo child is absent.
      ToolbarLogoBinding binding_logo = ToolbarLogoBinding.bind(logo);

      id = R.id.logoStuff;
      LinearLayout logoStuff = ViewBindings.findChildViewById(rootView, id);
      if (logoStuff == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, so bind expects a
      // RelativeLayout root and throws ClassCastException for any other root type.
      RelativeLayout toolbarContainer = (RelativeLayout) rootView;

      return new ToolbarCustomLayoutBinding((RelativeLayout) rootView, extraContent, binding_logo,
          logoStuff, toolbarContainer);
    }
    // Example: if extraContent is found but logo is not, id still holds R.id.logo here, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
