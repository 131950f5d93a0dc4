/*
 * Binds the accumulate_extra_item_layout layout to typed fields: a RelativeLayout root with a
 * background ImageView and an AccumulateExtraOfferView coupon. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves each child by ID in a fixed order and throws on
 * the first one that is absent.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.AccumulateExtraOfferView;

public final class AccumulateExtraItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundBanner;

  @NonNull
  public final AccumulateExtraOfferView coupon;

  private AccumulateExtraItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundBanner, @NonNull AccumulateExtraOfferView coupon) {
    this.rootView = rootView;
    this.backgroundBanner = backgroundBanner;
    this.coupon = coupon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccumulateExtraItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccumulateExtraItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.accumulate_extra_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccumulateExtraItemLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID that
    // failed. For example, if backgroundBanner is found but coupon is not, the message names the
    // coupon ID.
    int id;
    missingId: {
      id = R.id.backgroundBanner;
      ImageView backgroundBanner = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBanner == null) {
        break missingId;
      }

      id = R.id.coupon;
      AccumulateExtraOfferView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's root is a RelativeLayout; any other root
      // throws ClassCastException here.
      return new AccumulateExtraItemLayoutBinding((RelativeLayout) rootView, backgroundBanner,
          coupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
