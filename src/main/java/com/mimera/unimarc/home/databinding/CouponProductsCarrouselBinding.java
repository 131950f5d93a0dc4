/*
 * Gives typed access to a carousel section: a LinearLayout root holding a RecyclerView of products
 * and a see-all text view. inflate creates the tree from its layout and hands it to bind. bind
 * looks up products_list, then see_all_products, and builds the instance only when both exist.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class CouponProductsCarrouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final TextView seeAllProducts;

  private CouponProductsCarrouselBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView productsList, @NonNull TextView seeAllProducts) {
    this.rootView = rootView;
    this.productsList = productsList;
    this.seeAllProducts = seeAllProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponProductsCarrouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponProductsCarrouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; parent, if given, only shapes the layout parameters,
    // and attachment happens in the next step, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.coupon_products_carrousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponProductsCarrouselBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.products_list;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      // id is overwritten only after the previous lookup succeeded, so on failure it still refers
      // to the view that could not be found.
      id = R.id.see_all_products;
      TextView seeAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (seeAllProducts == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type would throw
      // ClassCastException here.
      return new CouponProductsCarrouselBinding((LinearLayout) rootView, productsList,
          seeAllProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
