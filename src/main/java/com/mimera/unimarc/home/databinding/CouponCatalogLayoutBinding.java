/*
 * Binds coupon_catalog_layout to seven fields: front and back LinearLayouts, a close icon and
 * another icon, and texts for the coupon value, description and details. inflate adds the layout
 * into a required parent, and bind resolves each view by id beneath that parent, keeping the
 * parent as root. The binding is built only when every view is present; otherwise a
 * NullPointerException names the first id not found.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class CouponCatalogLayoutBinding implements ViewBinding {
  /**
   * Holds the parent from inflate, or the view passed to bind, as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView details;

  @NonNull
  public final LinearLayout front;

  @NonNull
  public final ImageView icon;

  private CouponCatalogLayoutBinding(@NonNull View rootView, @NonNull LinearLayout back,
      @NonNull ImageView close, @NonNull TextView couponValue, @NonNull TextView description,
      @NonNull TextView details, @NonNull LinearLayout front, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.couponValue = couponValue;
    this.description = description;
    this.details = details;
    this.front = front;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout cannot be attached to a null parent, so that case is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Content is attached to parent, and bind is called on parent because that is where the views
    // now are.
    inflater.inflate(R.layout.coupon_catalog_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponCatalogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first and breaks on a miss, so the stored id always names the view
    // that stopped the binding.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coupon_value;
      TextView couponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.front;
      LinearLayout front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // All seven views were found, so every field of the returned binding is set.
      return new CouponCatalogLayoutBinding(rootView, back, close, couponValue, description,
          details, front, icon);
    }
    // If back, close and coupon_value are found but description is not, id is R.id.description and
    // the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
