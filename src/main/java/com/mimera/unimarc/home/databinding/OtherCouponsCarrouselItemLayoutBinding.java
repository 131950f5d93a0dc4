/*
 * Binds other_coupons_carrousel_item_layout, whose views are inflated directly into a required
 * parent, making that parent the binding's root. inflate attaches the layout's children to the
 * parent and then calls bind on it to find an ImageView, a CouponValueView and a TextView in that
 * order; a missing one aborts with its resource name.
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
import com.mimera.unimarc.home.coupons.util.CouponValueView;

public final class OtherCouponsCarrouselItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final CouponValueView couponValue;

  @NonNull
  public final TextView description;

  private OtherCouponsCarrouselItemLayoutBinding(@NonNull View rootView, @NonNull ImageView couponImage, @NonNull CouponValueView couponValue, @NonNull TextView description) {
    this.rootView = rootView;
    this.couponImage = couponImage;
    this.couponValue = couponValue;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherCouponsCarrouselItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because attaching and binding both use parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent. Inflating into the same parent twice adds a second set of children, and
    // bind then returns views from the first set it finds.
    inflater.inflate(R.layout.other_coupons_carrousel_item_layout, parent);
    // parent becomes the root, so getRoot returns the caller's own ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static OtherCouponsCarrouselItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run couponImage, couponValue, description; id tracks the current one so the
      // message names the first missing view.
      id = R.id.couponImage;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.couponValue;
      CouponValueView couponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is stored uncast, so any View passed to bind is accepted.
      return new OtherCouponsCarrouselItemLayoutBinding(rootView, couponImage, couponValue, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
