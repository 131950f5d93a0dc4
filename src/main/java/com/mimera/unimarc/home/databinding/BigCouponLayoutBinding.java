/*
 * Binds the twelve child views of a coupon card, among them an ActivateCouponButton, a
 * CouponValueView, a details button and several LinearLayout containers, inside a parent view that
 * the layout is inflated into. inflate attaches the layout's views to parent and binds parent, so
 * getRoot returns the caller's parent. bind looks the ids up in a fixed order and constructs the
 * binding only when all twelve are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mimera.core.util.view.SecondaryOutlinedButton;
import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.coupons.util.CouponValueView;
import com.mimera.unimarc.home.util.view.activatecouponbutton.ActivateCouponButton;

public final class BigCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ActivateCouponButton activate;

  @NonNull
  public final LinearLayout couponButtons;

  @NonNull
  public final LinearLayout couponInfo;

  @NonNull
  public final LinearLayout couponMain;

  @NonNull
  public final CouponValueView couponValue;

  @NonNull
  public final TextView description;

  @NonNull
  public final SecondaryOutlinedButton details;

  @NonNull
  public final LinearLayout dummyTextHolder;

  @NonNull
  public final ImageView exclusiveUnipay;

  @NonNull
  public final ShapeableImageView icon;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View marginTop;

  @NonNull
  public final TextView subDummyText;

  private BigCouponLayoutBinding(@NonNull View rootView,
      @NonNull ActivateCouponButton activate, @NonNull LinearLayout couponButtons,
      @NonNull LinearLayout couponInfo, @NonNull LinearLayout couponMain,
      @NonNull CouponValueView couponValue, @NonNull TextView description,
      @NonNull SecondaryOutlinedButton details, @NonNull LinearLayout dummyTextHolder,
      @NonNull ImageView exclusiveUnipay, @NonNull ShapeableImageView icon, @NonNull View marginTop,
      @NonNull TextView subDummyText) {
    this.rootView = rootView;
    this.activate = activate;
    this.couponButtons = couponButtons;
    this.couponInfo = couponInfo;
    this.couponMain = couponMain;
    this.couponValue = couponValue;
    this.description = description;
    this.details = details;
    this.dummyTextHolder = dummyTextHolder;
    this.exclusiveUnipay = exclusiveUnipay;
    this.icon = icon;
    this.marginTop = marginTop;
    this.subDummyText = subDummyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BigCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because @NonNull is only an annotation and does not stop a null
    // argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a root is passed, this call attaches the layout's views to parent and returns
    // parent, whose children bind then searches.
    inflater.inflate(R.layout.big_coupon_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BigCouponLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order and id always holds the one being tried, so with
      // coupon_info and icon both absent the block breaks at coupon_info and the message names
      // that id.
      id = R.id.activate;
      // findChildViewById returns its result through an unchecked generic cast, so a view with
      // this id but a different class fails with ClassCastException at this assignment rather than
      // being treated as missing.
      ActivateCouponButton activate = ViewBindings.findChildViewById(rootView, id);
      if (activate == null) {
        break missingId;
      }

      id = R.id.coupon_buttons;
      LinearLayout couponButtons = ViewBindings.findChildViewById(rootView, id);
      if (couponButtons == null) {
        break missingId;
      }

      id = R.id.coupon_info;
      LinearLayout couponInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponInfo == null) {
        break missingId;
      }

      id = R.id.couponMain;
      LinearLayout couponMain = ViewBindings.findChildViewById(rootView, id);
      if (couponMain == null) {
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

      id = R.id.details;
      SecondaryOutlinedButton details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.dummyTextHolder;
      LinearLayout dummyTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextHolder == null) {
        break missingId;
      }

      id = R.id.exclusive_unipay;
      ImageView exclusiveUnipay = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveUnipay == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.margin_top;
      View marginTop = ViewBindings.findChildViewById(rootView, id);
      if (marginTop == null) {
        break missingId;
      }

      id = R.id.subDummyText;
      TextView subDummyText = ViewBindings.findChildViewById(rootView, id);
      if (subDummyText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new BigCouponLayoutBinding(rootView, activate, couponButtons, couponInfo, couponMain,
          couponValue, description, details, dummyTextHolder, exclusiveUnipay, icon, marginTop,
          subDummyText);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/coupon_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
