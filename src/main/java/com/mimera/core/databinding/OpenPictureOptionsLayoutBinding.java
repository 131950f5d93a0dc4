/*
 * Binds the camera and gallery Option views of open_picture_options_layout. The views are inflated
 * into the caller's parent, which then serves as the binding root returned by getRoot.
 */
package com.mimera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.R;
import com.mimera.core.util.openwithmodal.Option;

public final class OpenPictureOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Option camera;

  @NonNull
  public final Option gallery;

  private OpenPictureOptionsLayoutBinding(@NonNull View rootView, @NonNull Option camera,
      @NonNull Option gallery) {
    this.rootView = rootView;
    this.camera = camera;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenPictureOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null, because both the inflate call and bind operate on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.open_picture_options_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OpenPictureOptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: camera is checked first, so if both views are missing
      // the message names camera.
      id = R.id.camera;
      Option camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.gallery;
      Option gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // Constructed only after both lookups succeed, so camera and gallery are never null on a
      // returned binding.
      return new OpenPictureOptionsLayoutBinding(rootView, camera, gallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
