/*
 * Inflates a layout of coupon value texts and an exclusive chip into an existing parent, then
 * binds against that parent itself. As a result, getRoot returns the parent and the four children
 * are searched among its descendants. bind looks them up in a fixed order and throws a
 * NullPointerException with the resource name of the first one that is absent.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.mimera.unimarc.home.R;

public final class CouponValueLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed to bind, not a view created by
   * this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView couponUnitPrice;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final Chip exclusiveChip;

  @NonNull
  public final TextView exclusiveCouponValue;

  private CouponValueLayoutBinding(@NonNull View rootView, @NonNull TextView couponUnitPrice,
      @NonNull TextView couponValue, @NonNull Chip exclusiveChip,
      @NonNull TextView exclusiveCouponValue) {
    this.rootView = rootView;
    this.couponUnitPrice = couponUnitPrice;
    this.couponValue = couponValue;
    this.exclusiveChip = exclusiveChip;
    this.exclusiveCouponValue = exclusiveCouponValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload: the layout is always placed inside parent.
   */
  @NonNull
  public static CouponValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so parent, not the
    // returned view, is what bind receives next.
    inflater.inflate(R.layout.coupon_value_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponValueLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.coupon_unit_price;
      TextView couponUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponUnitPrice == null) {
        break missingId;
      }

      id = R.id.coupon_value;
      TextView couponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
        break missingId;
      }

      id = R.id.exclusive_chip;
      Chip exclusiveChip = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveChip == null) {
        break missingId;
      }

      id = R.id.exclusive_coupon_value;
      TextView exclusiveCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveCouponValue == null) {
        break missingId;
      }

      // No cast here: rootView is stored as given, matching the plain View type of the field.
      return new CouponValueLayoutBinding(rootView, couponUnitPrice, couponValue, exclusiveChip,
          exclusiveCouponValue);
    }
    // id is still the last id tried, for example exclusive_chip if couponUnitPrice and couponValue
    // were found but the chip was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
