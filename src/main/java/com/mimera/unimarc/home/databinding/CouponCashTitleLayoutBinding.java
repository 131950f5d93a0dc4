/*
 * Wraps coupon_cash_title_layout, whose root is a LinearLayout with no child views bound, so the
 * binding holds only that root. inflate builds the layout detached, attaches it if asked, and
 * passes it to bind, which casts it.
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

public final class CouponCashTitleLayoutBinding implements ViewBinding {
  /**
   * The only field; no child views of this layout are bound.
   */
  @NonNull
  private final LinearLayout rootView;

  private CouponCashTitleLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCashTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCashTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout params, and addView below
    // attaches on request.
    View root = inflater.inflate(R.layout.coupon_cash_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCashTitleLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new CouponCashTitleLayoutBinding((LinearLayout) rootView);
  }
}
