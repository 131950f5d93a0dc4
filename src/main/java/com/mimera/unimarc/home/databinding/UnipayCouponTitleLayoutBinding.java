/*
 * Binds the coupon title layout and holds only its LinearLayout root; it exposes no children, so
 * bind does no lookups and only checks and casts the root.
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

public final class UnipayCouponTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UnipayCouponTitleLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnipayCouponTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnipayCouponTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unipay_coupon_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnipayCouponTitleLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected here because the cast below would accept null and give a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new UnipayCouponTitleLayoutBinding((LinearLayout) rootView);
  }
}
