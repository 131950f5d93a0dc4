/*
 * Binds custom_coupon_section, a FrameLayout holding a Lottie animation view and the custom coupon
 * view. Inflation goes through bind, which looks both children up by id and stops at the first
 * absent one, reporting its resource name in a NullPointerException. On success bind casts the
 * root to FrameLayout, so the layout's root must be one.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.util.view.customcoupon.CustomCouponView;

public final class CustomCouponSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final CustomCouponView customCoupon;

  private CustomCouponSectionBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView lottieAnimation, @NonNull CustomCouponView customCoupon) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.customCoupon = customCoupon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCouponSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCouponSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_coupon_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCouponSectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, with id still
    // holding the missing view's id.
    missingId: {
      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.customCoupon;
      CustomCouponView customCoupon = ViewBindings.findChildViewById(rootView, id);
      if (customCoupon == null) {
        break missingId;
      }

      return new CustomCouponSectionBinding((FrameLayout) rootView, lottieAnimation, customCoupon);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
