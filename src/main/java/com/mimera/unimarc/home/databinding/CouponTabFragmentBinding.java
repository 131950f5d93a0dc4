/*
 * Binds the coupon tab layout, whose CoordinatorLayout root holds a coupons filter bar, two
 * containers and an included view pager section. bind resolves the four children in order, and
 * wraps the view pager include with ViewPagerLayoutBinding.bind so its children are reached
 * through that nested object. The first absent id stops the lookups and raises a
 * NullPointerException carrying its resource name. A root of any other type fails the final cast.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.coupons.util.CouponsFilterBar;

public final class CouponTabFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CouponsFilterBar couponsFilterBar;

  @NonNull
  public final LinearLayout couponsHere;

  @NonNull
  public final RelativeLayout oopsNone;

  /**
   * Nested binding over the included view pager section, built in bind from the view with id
   * view_pager_layout.
   */
  @NonNull
  public final ViewPagerLayoutBinding viewPagerLayout;

  private CouponTabFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CouponsFilterBar couponsFilterBar, @NonNull LinearLayout couponsHere,
      @NonNull RelativeLayout oopsNone, @NonNull ViewPagerLayoutBinding viewPagerLayout) {
    this.rootView = rootView;
    this.couponsFilterBar = couponsFilterBar;
    this.couponsHere = couponsHere;
    this.oopsNone = oopsNone;
    this.viewPagerLayout = viewPagerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and its layout parameters are left to whoever
    // adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; if attachToParent is true the root is then added to parent, which
    // must be non-null for that step.
    View root = inflater.inflate(R.layout.coupon_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponTabFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Lookups go coupons_filter_bar, couponsHere, oopsNone, view_pager_layout; the error names
    // whichever comes first among the absent ones.
    missingId: {
      id = R.id.coupons_filter_bar;
      CouponsFilterBar couponsFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (couponsFilterBar == null) {
        break missingId;
      }

      id = R.id.couponsHere;
      LinearLayout couponsHere = ViewBindings.findChildViewById(rootView, id);
      if (couponsHere == null) {
        break missingId;
      }

      id = R.id.oopsNone;
      RelativeLayout oopsNone = ViewBindings.findChildViewById(rootView, id);
      if (oopsNone == null) {
        break missingId;
      }

      id = R.id.view_pager_layout;
      View viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }
      // Built before the constructor runs, so the final field receives a ready nested binding.
      ViewPagerLayoutBinding binding_viewPagerLayout = ViewPagerLayoutBinding.bind(viewPagerLayout);

      // ClassCastException results here if the layout's root is not a CoordinatorLayout.
      return new CouponTabFragmentBinding((CoordinatorLayout) rootView, couponsFilterBar,
          couponsHere, oopsNone, binding_viewPagerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
