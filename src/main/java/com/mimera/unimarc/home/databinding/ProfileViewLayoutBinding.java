/*
 * Binds profile_view_layout into a required parent that acts as the binding's root. inflate
 * attaches the layout's children, then bind finds picture, nameLabel and button in that order,
 * constructing the binding only when all three exist and otherwise throwing with the first missing
 * id's resource name.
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

public final class ProfileViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ImageView button;

  private ProfileViewLayoutBinding(@NonNull View rootView, @NonNull ImageView picture, @NonNull TextView nameLabel, @NonNull ImageView button) {
    this.rootView = rootView;
    this.picture = picture;
    this.nameLabel = nameLabel;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and then searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent; repeated inflation into the same parent adds duplicate children.
    inflater.inflate(R.layout.profile_view_layout, parent);
    // Binds the whole parent; if parent already had a child containing one of these ids, that
    // earlier view is returned.
    return bind(parent);
  }

  @NonNull
  public static ProfileViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run picture, nameLabel, button with id updated before each, so the message names
      // the first that fails.
      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Root stored uncast, so any View is accepted.
      return new ProfileViewLayoutBinding(rootView, picture, nameLabel, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
