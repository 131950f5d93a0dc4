/*
 * Holds the inflated coupons_recommendation_view_layout tree and its one recommendation view, so
 * callers reach that view as a field instead of looking it up. Both inflate overloads inflate the
 * layout and hand the root to bind. bind can also wrap a view inflated elsewhere. It finds the
 * child by id, casts the root to LinearLayout, and throws if the child is absent.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.coupondetails.adapter.CouponsRecommendationView;

public final class CouponsRecommendationViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CouponsRecommendationView couponView;

  private CouponsRecommendationViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull CouponsRecommendationView couponView) {
    this.rootView = rootView;
    this.couponView = couponView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsRecommendationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsRecommendationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, so the parent only supplies layout parameters. Attaching
    // happens below by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.coupons_recommendation_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsRecommendationViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.couponView;
      CouponsRecommendationView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      return new CouponsRecommendationViewLayoutBinding((LinearLayout) rootView, couponView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
