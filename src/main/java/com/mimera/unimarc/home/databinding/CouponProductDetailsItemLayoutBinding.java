/*
 * Holds typed references to the card root, product image and product name of one coupon product
 * detail item, so callers use fields instead of repeated lookups. Either inflate overload builds
 * the view tree and passes it to bind. bind resolves each required child by id in a fixed order
 * and builds the instance through the private constructor. If a child is absent, it throws a
 * NullPointerException naming that id.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.mimera.unimarc.home.R;

public final class CouponProductDetailsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * Only bind calls this, after every child has been found, so all three fields are non-null and
   * never change afterwards.
   */
  private CouponProductDetailsItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView productImage, @NonNull TextView productName) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponProductDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponProductDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets parent supply layout parameters without
    // attaching twice; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_product_details_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponProductDetailsItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below, so
    // the first absent id in lookup order is the one reported; with both children absent, the
    // message names product_image.
    missingId: {
      id = R.id.product_image;
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new CouponProductDetailsItemLayoutBinding((MaterialCardView) rootView, productImage,
          productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
