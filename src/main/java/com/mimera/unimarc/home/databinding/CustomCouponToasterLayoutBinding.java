/*
 * Binds custom_coupon_toaster_layout, a LinearLayout with a title, a subtitle and a Lottie
 * animation view. Both inflate overloads end in bind, which can also wrap a view inflated
 * elsewhere. bind looks up the three children in the order title, subtitle, animation and builds
 * the binding only when all are found, so every public field is non-null once construction
 * succeeds.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mimera.unimarc.home.R;

public final class CustomCouponToasterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  /**
   * Private, so an instance only comes from bind after every lookup has succeeded.
   */
  private CustomCouponToasterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle, @NonNull TextView txtSubtitle, @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtSubtitle = txtSubtitle;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCouponToasterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCouponToasterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout parameters here. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_coupon_toaster_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCouponToasterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // If this lookup fails, id holds the animation's id, so the thrown message names it rather
      // than an earlier view.
      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      return new CustomCouponToasterLayoutBinding((LinearLayout) rootView, txtTitle, txtSubtitle, lottieAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
