/*
 * Binds disabled_input_layout's key text, value text and icon after inflating the layout into a
 * required parent. inflate attaches the views to parent and binds the parent itself, so getRoot
 * returns the caller's container, typed only as View. bind checks userKey, userValue and icon in
 * that order and throws, naming the first one missing.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class DisabledInputLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView userKey;

  @NonNull
  public final TextView userValue;

  @NonNull
  public final ImageView icon;

  private DisabledInputLayoutBinding(@NonNull View rootView, @NonNull TextView userKey, @NonNull TextView userValue, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.userKey = userKey;
    this.userValue = userValue;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DisabledInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the views are added to parent immediately and the binding
    // uses parent as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.disabled_input_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DisabledInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.userKey;
      TextView userKey = ViewBindings.findChildViewById(rootView, id);
      if (userKey == null) {
        break missingId;
      }

      id = R.id.userValue;
      TextView userValue = ViewBindings.findChildViewById(rootView, id);
      if (userValue == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View whatever container type parent
      // is.
      return new DisabledInputLayoutBinding(rootView, userKey, userValue, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
