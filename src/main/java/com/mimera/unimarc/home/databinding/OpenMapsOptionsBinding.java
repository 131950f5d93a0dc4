/*
 * Binds open_maps_options, whose views go straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a view of its own. inflate requires the parent, adds the
 * layout's children to it, then binds against the parent to find mapsOption and wazeOption.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.openwithmodal.Option;
import com.mimera.unimarc.home.R;

/**
 * Binds open_maps_options. It places the two Option views, mapsOption and wazeOption, directly inside the given parent.
 */
public final class OpenMapsOptionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Option mapsOption;

  @NonNull
  public final Option wazeOption;

  private OpenMapsOptionsBinding(@NonNull View rootView, @NonNull Option mapsOption, @NonNull Option wazeOption) {
    this.rootView = rootView;
    this.mapsOption = mapsOption;
    this.wazeOption = wazeOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenMapsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front since both the attach and the later lookups depend on parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent when parent is
    // non-null.
    inflater.inflate(R.layout.open_maps_options, parent);
    // Binds against parent, so the search covers all its children; if an earlier child already
    // contains a view with the same id, that view is returned instead of the one just inflated.
    return bind(parent);
  }

  @NonNull
  public static OpenMapsOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapsOption;
      Option mapsOption = ViewBindings.findChildViewById(rootView, id);
      if (mapsOption == null) {
        break missingId;
      }

      id = R.id.wazeOption;
      Option wazeOption = ViewBindings.findChildViewById(rootView, id);
      if (wazeOption == null) {
        break missingId;
      }

      // No cast: any View is accepted as root here.
      return new OpenMapsOptionsBinding(rootView, mapsOption, wazeOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
