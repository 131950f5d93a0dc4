/*
 * Holds the views of activate_coupon_button_layout: a text label, a Lottie animation view and a
 * LinearLayout button container. inflate adds the layout's views to a required parent and binds
 * that parent, which then serves as the root. bind can also be called directly on a view that
 * already holds these children. Lookups run in the order activateText, animation_view,
 * button_layout, and the first absent one aborts with a NullPointerException naming it.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mimera.unimarc.home.R;

public final class ActivateCouponButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView activateText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout buttonLayout;

  private ActivateCouponButtonLayoutBinding(@NonNull View rootView,
      @NonNull TextView activateText, @NonNull LottieAnimationView animationView,
      @NonNull LinearLayout buttonLayout) {
    this.rootView = rootView;
    this.activateText = activateText;
    this.animationView = animationView;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateCouponButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views land inside parent, so the returned binding's root is parent. Calling
    // this twice on the same parent would add the views twice.
    inflater.inflate(R.layout.activate_coupon_button_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivateCouponButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activateText;
      TextView activateText = ViewBindings.findChildViewById(rootView, id);
      if (activateText == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      return new ActivateCouponButtonLayoutBinding(rootView, activateText, animationView,
          buttonLayout);
    }
    // Only reached through a break, when id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
