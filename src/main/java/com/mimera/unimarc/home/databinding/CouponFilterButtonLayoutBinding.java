/*
 * Binds coupon_filter_button_layout, whose only required child is a Chip, by inflating the layout
 * into a supplied parent and binding that parent as the root.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.mimera.unimarc.home.R;

public final class CouponFilterButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Chip filterChip;

  private CouponFilterButtonLayoutBinding(@NonNull View rootView, @NonNull Chip filterChip) {
    this.rootView = rootView;
    this.filterChip = filterChip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFilterButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent during inflation, so parent becomes the root. If the layout
    // is inflated twice into one parent, bind returns the first filter_chip found among parent's
    // children.
    inflater.inflate(R.layout.coupon_filter_button_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponFilterButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block holds a single lookup, so the throw below is reached only when filter_chip is
    // absent.
    missingId: {
      id = R.id.filter_chip;
      Chip filterChip = ViewBindings.findChildViewById(rootView, id);
      if (filterChip == null) {
        break missingId;
      }

      return new CouponFilterButtonLayoutBinding(rootView, filterChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
