/*
 * Binds coupon_cash_layout to seven typed fields: an ActivateCouponButton, conditions, description
 * and title texts, a coupon image, a SecondaryOutlinedButton for details, and the FrameLayout
 * around the title. inflate adds the layout to a required parent and passes that parent to bind,
 * which resolves all seven views in a fixed order. If any view is missing, bind throws a
 * NullPointerException instead of returning a binding with gaps.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.SecondaryOutlinedButton;
import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.util.view.activatecouponbutton.ActivateCouponButton;

public final class CouponCashLayoutBinding implements ViewBinding {
  /**
   * Holds the parent from inflate, or the view passed to bind, without casting it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ActivateCouponButton activate;

  @NonNull
  public final TextView conditions;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final SecondaryOutlinedButton details;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleWrapper;

  private CouponCashLayoutBinding(@NonNull View rootView, @NonNull ActivateCouponButton activate,
      @NonNull TextView conditions, @NonNull ImageView couponImage, @NonNull TextView description,
      @NonNull SecondaryOutlinedButton details, @NonNull TextView title,
      @NonNull FrameLayout titleWrapper) {
    this.rootView = rootView;
    this.activate = activate;
    this.conditions = conditions;
    this.couponImage = couponImage;
    this.description = description;
    this.details = details;
    this.title = title;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflation attaches into parent, so a null parent is rejected before any work is done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Content is attached to parent, and the inflater's return value goes unused because bind
    // searches parent itself.
    inflater.inflate(R.layout.coupon_cash_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponCashLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in declaration order; the first miss breaks out with its id still stored,
    // and none of the later views is searched.
    missingId: {
      id = R.id.activate;
      ActivateCouponButton activate = ViewBindings.findChildViewById(rootView, id);
      if (activate == null) {
        break missingId;
      }

      id = R.id.conditions;
      TextView conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }

      id = R.id.coupon_image;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The view with id details must be a SecondaryOutlinedButton; the found view is assigned to
      // that type without a check.
      id = R.id.details;
      SecondaryOutlinedButton details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleWrapper;
      FrameLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned a view, so every field of the new binding is
      // non-null.
      return new CouponCashLayoutBinding(rootView, activate, conditions, couponImage, description,
          details, title, titleWrapper);
    }
    // If activate through coupon_image are found but description is not, id holds R.id.description
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
