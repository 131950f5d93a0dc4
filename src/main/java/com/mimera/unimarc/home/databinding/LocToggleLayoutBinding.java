/*
 * Exposes the LinearLayout root of loc_toggle_layout and the SwitchMaterial found under it by
 * R.id.loc_toggle. Each inflate overload builds the tree and calls bind, which resolves the switch
 * and constructs the binding, or throws with the missing id's resource name.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mimera.unimarc.home.R;

/**
 * Binds loc_toggle_layout: the location switch row of the account screen.
 */
public final class LocToggleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial locToggle;

  private LocToggleLayoutBinding(@NonNull LinearLayout rootView, @NonNull SwitchMaterial locToggle) {
    this.rootView = rootView;
    this.locToggle = locToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocToggleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root comes back detached and its layout attributes have no ViewGroup to
    // produce params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocToggleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; addView attaches it only when requested and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.loc_toggle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocToggleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single lookup; on failure id still holds R.id.loc_toggle, which becomes the message.
      id = R.id.loc_toggle;
      SwitchMaterial locToggle = ViewBindings.findChildViewById(rootView, id);
      if (locToggle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LocToggleLayoutBinding((LinearLayout) rootView, locToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
