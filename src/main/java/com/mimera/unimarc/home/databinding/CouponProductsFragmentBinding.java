/*
 * Binds the coupon products screen, whose LinearLayout root holds a back button, coupon image,
 * max-units and value views, a description, a search bar, a product RecyclerView and an included
 * no-result section. bind resolves the eight children in a fixed order, stops at the first absent
 * one, and throws a NullPointerException carrying its resource name. The included section is
 * wrapped in its own FilterNoResultLayoutBinding, so callers reach its children through that
 * nested object rather than through this class. inflate creates a fresh tree, while bind alone
 * serves a view tree that already exists.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.couponproducts.util.ProductsSearchBar;
import com.mimera.unimarc.home.coupons.util.CouponValueView;

public final class CouponProductsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ShapeableImageView couponImage;

  @NonNull
  public final TextView couponMaxUnits;

  @NonNull
  public final CouponValueView couponValue;

  @NonNull
  public final TextView description;

  /**
   * Nested binding built from the view found under filter_no_result_layout, held instead of the
   * raw included view.
   */
  @NonNull
  public final FilterNoResultLayoutBinding filterNoResultLayout;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final ProductsSearchBar productsSearchBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private CouponProductsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backButton, @NonNull ShapeableImageView couponImage,
      @NonNull TextView couponMaxUnits, @NonNull CouponValueView couponValue,
      @NonNull TextView description, @NonNull FilterNoResultLayoutBinding filterNoResultLayout,
      @NonNull RecyclerView productsList, @NonNull ProductsSearchBar productsSearchBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.couponImage = couponImage;
    this.couponMaxUnits = couponMaxUnits;
    this.couponValue = couponValue;
    this.description = description;
    this.filterNoResultLayout = filterNoResultLayout;
    this.productsList = productsList;
    this.productsSearchBar = productsSearchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponProductsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving it to the caller to add the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponProductsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the attach decision in this method; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_products_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponProductsFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Lookup order decides which id is reported: if coupon_image and products_list are both
    // absent, the break happens at coupon_image and the later lookups never run.
    missingId: {
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.coupon_image;
      ShapeableImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.coupon_max_units;
      TextView couponMaxUnits = ViewBindings.findChildViewById(rootView, id);
      if (couponMaxUnits == null) {
        break missingId;
      }

      id = R.id.coupon_value;
      CouponValueView couponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.filter_no_result_layout;
      // Looked up as a plain View because the included layout is handed to its own binding next.
      View filterNoResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterNoResultLayout == null) {
        break missingId;
      }
      // Wrapping happens before products_list is looked up, so the nested binding is built and
      // then discarded when a later child turns out to be absent.
      FilterNoResultLayoutBinding binding_filterNoResultLayout = FilterNoResultLayoutBinding.bind(filterNoResultLayout);

      id = R.id.products_list;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.products_search_bar;
      ProductsSearchBar productsSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (productsSearchBar == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be that type, else
      // ClassCastException.
      return new CouponProductsFragmentBinding((LinearLayout) rootView, backButton, couponImage,
          couponMaxUnits, couponValue, description, binding_filterNoResultLayout, productsList,
          productsSearchBar);
    }
    // id still holds the failed lookup, since each assignment happens just before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
