/*
 * Wraps other_coupons_carrousel: a LinearLayout root holding a RecyclerView found by
 * R.id.otherCouponsList. Both inflate overloads build the tree and call bind, which constructs the
 * binding only if the list is found and otherwise throws with the id's resource name.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class OtherCouponsCarrouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView otherCouponsList;

  private OtherCouponsCarrouselBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView otherCouponsList) {
    this.rootView = rootView;
    this.otherCouponsList = otherCouponsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherCouponsCarrouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent gives a detached root whose layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherCouponsCarrouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView attaches on request and fails if parent is null.
    View root = inflater.inflate(R.layout.other_coupons_carrousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherCouponsCarrouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Single lookup, so a failure always names otherCouponsList.
      id = R.id.otherCouponsList;
      RecyclerView otherCouponsList = ViewBindings.findChildViewById(rootView, id);
      if (otherCouponsList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new OtherCouponsCarrouselBinding((LinearLayout) rootView, otherCouponsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
