/*
 * Binds custom_coupon_layout's activate button, legal text and image, inflating the layout
 * straight into an existing parent rather than into a root of its own. inflate adds the layout's
 * views under parent and then binds the parent itself, so getRoot returns that parent. bind
 * resolves the three views in order and throws on the first one it cannot find.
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
import com.mimera.unimarc.home.util.view.activatecouponbutton.ActivateCouponButton;

public final class CustomCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ActivateCouponButton activate;

  @NonNull
  public final TextView legal;

  @NonNull
  public final ImageView image;

  private CustomCouponLayoutBinding(@NonNull View rootView, @NonNull ActivateCouponButton activate, @NonNull TextView legal, @NonNull ImageView image) {
    this.rootView = rootView;
    this.activate = activate;
    this.legal = legal;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. That is why parent must be non-null, and why
    // the binding's root is parent rather than a returned view.
    inflater.inflate(R.layout.custom_coupon_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomCouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after the break, the error names the view that was
    // missing.
    missingId: {
      id = R.id.activate;
      ActivateCouponButton activate = ViewBindings.findChildViewById(rootView, id);
      if (activate == null) {
        break missingId;
      }

      id = R.id.legal;
      TextView legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new CustomCouponLayoutBinding(rootView, activate, legal, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
