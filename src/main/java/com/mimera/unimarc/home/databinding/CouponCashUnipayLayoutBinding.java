/*
 * Wraps coupon_cash_unipay_layout, a LinearLayout root with no child views bound, so the binding
 * holds only that root. inflate creates the layout, optionally adds it to a parent, and hands it
 * to bind, which checks for null and casts.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mimera.unimarc.home.R;

public final class CouponCashUnipayLayoutBinding implements ViewBinding {
  /**
   * No child views are bound for this layout, so the root is the only state.
   */
  @NonNull
  private final LinearLayout rootView;

  private CouponCashUnipayLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCashUnipayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCashUnipayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the attach flag off; when attachToParent is true the addView below does the
    // attaching and then needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_cash_unipay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCashUnipayLayoutBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null root, so it is checked here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the root is of another type.
    return new CouponCashUnipayLayoutBinding((LinearLayout) rootView);
  }
}
