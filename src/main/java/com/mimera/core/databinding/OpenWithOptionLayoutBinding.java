/*
 * Binds the icon ImageView and option_label TextView of open_with_option_layout. inflate writes
 * the layout into the given parent and binds that same parent, so the binding exposes the parent
 * as its root.
 */
package com.mimera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.R;

public final class OpenWithOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView optionLabel;

  private OpenWithOptionLayoutBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView optionLabel) {
    this.rootView = rootView;
    this.icon = icon;
    this.optionLabel = optionLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenWithOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with the message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.open_with_option_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OpenWithOptionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable tracks whichever lookup is running. When option_label is absent, the break
      // leaves id equal to R.id.option_label, and getResourceName yields its full resource name
      // for the message.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.option_label;
      TextView optionLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionLabel == null) {
        break missingId;
      }

      // Reached only when both children exist.
      return new OpenWithOptionLayoutBinding(rootView, icon, optionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
