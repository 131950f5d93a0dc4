/*
 * Wraps the item_cash_coupon_vertical_layout layout: a LinearLayout root with a CouponCashView
 * with id coupon, the same id and type as ItemCashCouponLayoutBinding but inflated from its own
 * layout resource.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.home.util.couponcashview.CouponCashView;

public final class ItemCashCouponVerticalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in any returned holder; bind throws before construction if coupon is absent.
   */
  @NonNull
  public final CouponCashView coupon;

  private ItemCashCouponVerticalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CouponCashView coupon) {
    this.rootView = rootView;
    this.coupon = coupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashCouponVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashCouponVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result at this layout's root; the root gets LayoutParams from a
    // non-null parent and is added to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cash_coupon_vertical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashCouponVerticalLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coupon;
      CouponCashView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      // Cast after the lookup, so a root that is not a LinearLayout throws ClassCastException
      // rather than the missing-view message.
      return new ItemCashCouponVerticalLayoutBinding((LinearLayout) rootView, coupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
