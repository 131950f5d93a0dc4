/*
 * Binds coupon_banner_layout, which inflate adds straight into a required parent; bind then finds
 * the exclusiveFlagText TextView beneath that parent and keeps the parent as root. A missing view
 * ends in a NullPointerException naming its id.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class CouponBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView exclusiveFlagText;

  private CouponBannerLayoutBinding(@NonNull View rootView, @NonNull TextView exclusiveFlagText) {
    this.rootView = rootView;
    this.exclusiveFlagText = exclusiveFlagText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is attached to parent during inflation, so a null parent is refused at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Content goes into parent, which is why bind is handed parent as its root.
    inflater.inflate(R.layout.coupon_banner_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path can only report R.id.exclusiveFlagText.
    missingId: {
      id = R.id.exclusiveFlagText;
      TextView exclusiveFlagText = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveFlagText == null) {
        break missingId;
      }

      return new CouponBannerLayoutBinding(rootView, exclusiveFlagText);
    }
    // The exception text is the fixed prefix followed by the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
