/*
 * Binds the coupons list screen, whose RelativeLayout root holds a coupons RecyclerView and an
 * included no-result section kept as a nested FilterNoResultLayoutBinding. inflate creates the
 * tree, and bind looks up coupons and then filter_no_result_layout. If either is absent, bind
 * throws a NullPointerException naming the first id it could not find. The nested binding is
 * created inside bind before the constructor runs.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class CouponsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView coupons;

  /**
   * Not the included view itself but the binding built from it, giving access to that section's
   * own children.
   */
  @NonNull
  public final FilterNoResultLayoutBinding filterNoResultLayout;

  private CouponsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView coupons,
      @NonNull FilterNoResultLayoutBinding filterNoResultLayout) {
    this.rootView = rootView;
    this.coupons = coupons;
    this.filterNoResultLayout = filterNoResultLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the next line attaches it and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.coupons_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.coupons;
      RecyclerView coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.filter_no_result_layout;
      View filterNoResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterNoResultLayout == null) {
        break missingId;
      }
      // Runs only after the include was found, so FilterNoResultLayoutBinding.bind always receives
      // a non-null view.
      FilterNoResultLayoutBinding binding_filterNoResultLayout = FilterNoResultLayoutBinding.bind(filterNoResultLayout);

      // ClassCastException results if the layout's root is not a RelativeLayout.
      return new CouponsFragmentBinding((RelativeLayout) rootView, coupons, binding_filterNoResultLayout);
    }
    // If coupons was absent, id still equals R.id.coupons because the later assignment never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
