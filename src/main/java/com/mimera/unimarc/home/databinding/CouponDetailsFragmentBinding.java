/*
 * Binds the views of the coupon_details_fragment layout, whose root is a MotionLayout, into typed
 * final fields, so callers reach each child without doing their own lookups. Either inflate
 * overload inflates the layout and hands the root to bind. bind resolves every required child by
 * id in a fixed order, wraps three included sub-layouts in their own binding classes, and throws
 * on the first id it cannot find. An instance only holds references and does no work after
 * construction; getRoot returns the inflated MotionLayout for the host to attach or return.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.coupondetails.util.CouponExplanationUnlikeView;
import com.mimera.unimarc.home.coupons.util.UnicardDiscountView;
import com.mimera.unimarc.home.util.view.activatecouponbutton.ActivateCouponButton;

/**
 * Instances come only from bind because the constructor is private, so bind has already checked
 * every looked-up field for null before a caller sees it.
 */
public final class CouponDetailsFragmentBinding implements ViewBinding {
  /**
   * Inflated layout root, kept private and exposed through getRoot; bind stores the same object in
   * detailsContainer.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ActivateCouponButton activate;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView couponCanjesUsed;

  /**
   * Holds a binding for an included layout rather than a view: bind wraps the view found under
   * coupon_cash_unicard, and that layout's own children are reached through this object's fields.
   */
  @NonNull
  public final CouponCashUnipayLayoutBinding couponCashUnicard;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final ShapeableImageView couponImage;

  @NonNull
  public final ImageView couponImageHeader;

  @NonNull
  public final MaterialButton couponLikeButton;

  @NonNull
  public final TextView couponMaxUnits;

  /**
   * Also a nested binding, built the same way from the view found under coupon_products_carrousel.
   */
  @NonNull
  public final CouponProductsCarrouselBinding couponProductsCarrousel;

  @NonNull
  public final TextView couponRemainingDays;

  @NonNull
  public final MaterialButton couponShareButton;

  @NonNull
  public final TextView couponUnitPrice;

  @NonNull
  public final TextView couponValidUntil;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final MaterialButton detailsCloseButton;

  /**
   * Not looked up by id: bind fills this field by casting the root itself, so it and getRoot refer
   * to one view.
   */
  @NonNull
  public final MotionLayout detailsContainer;

  @NonNull
  public final Chip exclusiveChip;

  @NonNull
  public final TextView exclusiveCouponValue;

  @NonNull
  public final CouponExplanationUnlikeView explanationUnlike;

  /**
   * Nested binding built from the view found under other_coupons_carrousel.
   */
  @NonNull
  public final OtherCouponsCarrouselBinding otherCouponsCarrousel;

  @NonNull
  public final TextView seeLegals;

  @NonNull
  public final ConstraintLayout topDetailsBar;

  @NonNull
  public final View topDetailsBarSeparator;

  @NonNull
  public final UnicardDiscountView unicardDiscountInfo;

  /**
   * Parameters are positional and many share a type (nine TextView and three MaterialButton), so
   * swapping two of them in the call from bind would still compile but bind fields to the wrong
   * views.
   */
  private CouponDetailsFragmentBinding(@NonNull MotionLayout rootView,
      @NonNull ActivateCouponButton activate, @NonNull NestedScrollView contentScroll,
      @NonNull TextView couponCanjesUsed, @NonNull CouponCashUnipayLayoutBinding couponCashUnicard,
      @NonNull TextView couponDescription, @NonNull ShapeableImageView couponImage,
      @NonNull ImageView couponImageHeader, @NonNull MaterialButton couponLikeButton,
      @NonNull TextView couponMaxUnits, @NonNull CouponProductsCarrouselBinding couponProductsCarrousel,
      @NonNull TextView couponRemainingDays, @NonNull MaterialButton couponShareButton,
      @NonNull TextView couponUnitPrice, @NonNull TextView couponValidUntil,
      @NonNull TextView couponValue, @NonNull MaterialButton detailsCloseButton,
      @NonNull MotionLayout detailsContainer, @NonNull Chip exclusiveChip,
      @NonNull TextView exclusiveCouponValue, @NonNull CouponExplanationUnlikeView explanationUnlike,
      @NonNull OtherCouponsCarrouselBinding otherCouponsCarrousel, @NonNull TextView seeLegals,
      @NonNull ConstraintLayout topDetailsBar, @NonNull View topDetailsBarSeparator,
      @NonNull UnicardDiscountView unicardDiscountInfo) {
    this.rootView = rootView;
    this.activate = activate;
    this.contentScroll = contentScroll;
    this.couponCanjesUsed = couponCanjesUsed;
    this.couponCashUnicard = couponCashUnicard;
    this.couponDescription = couponDescription;
    this.couponImage = couponImage;
    this.couponImageHeader = couponImageHeader;
    this.couponLikeButton = couponLikeButton;
    this.couponMaxUnits = couponMaxUnits;
    this.couponProductsCarrousel = couponProductsCarrousel;
    this.couponRemainingDays = couponRemainingDays;
    this.couponShareButton = couponShareButton;
    this.couponUnitPrice = couponUnitPrice;
    this.couponValidUntil = couponValidUntil;
    this.couponValue = couponValue;
    this.detailsCloseButton = detailsCloseButton;
    this.detailsContainer = detailsContainer;
    this.exclusiveChip = exclusiveChip;
    this.exclusiveCouponValue = exclusiveCouponValue;
    this.explanationUnlike = explanationUnlike;
    this.otherCouponsCarrousel = otherCouponsCarrousel;
    this.seeLegals = seeLegals;
    this.topDetailsBar = topDetailsBar;
    this.topDetailsBarSeparator = topDetailsBarSeparator;
    this.unicardDiscountInfo = unicardDiscountInfo;
  }

  /**
   * Narrows ViewBinding's View return type to MotionLayout, so callers can use MotionLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * For use when no container is known: the root gets no layout params from a parent and is not
   * attached.
   */
  @NonNull
  public static CouponDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that LayoutInflater returns the layout's own root instead of parent; a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.coupon_details_fragment, parent, false);
    // Attaching is done by hand here, so attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Checks each required child under rootView, so a mismatched or incomplete layout fails here
   * with NullPointerException rather than later, when a field is used.
   */
  @NonNull
  public static CouponDetailsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return sits inside this labeled block, so control reaches the code after the block only
    // through a break, with id still holding the resource that failed.
    missingId: {
      id = R.id.activate;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared type on assignment, so a view of another class under this id raises
      // ClassCastException instead of a missing-id message.
      ActivateCouponButton activate = ViewBindings.findChildViewById(rootView, id);
      if (activate == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.coupon_canjes_used;
      TextView couponCanjesUsed = ViewBindings.findChildViewById(rootView, id);
      if (couponCanjesUsed == null) {
        break missingId;
      }

      id = R.id.coupon_cash_unicard;
      View couponCashUnicard = ViewBindings.findChildViewById(rootView, id);
      if (couponCashUnicard == null) {
        break missingId;
      }
      // The included view is bound at once, so a missing child inside it throws from the nested
      // bind before the remaining ids here are checked.
      CouponCashUnipayLayoutBinding binding_couponCashUnicard = CouponCashUnipayLayoutBinding.bind(couponCashUnicard);

      id = R.id.coupon_description;
      TextView couponDescription = ViewBindings.findChildViewById(rootView, id);
      if (couponDescription == null) {
        break missingId;
      }

      id = R.id.coupon_image;
      ShapeableImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.coupon_image_header;
      ImageView couponImageHeader = ViewBindings.findChildViewById(rootView, id);
      if (couponImageHeader == null) {
        break missingId;
      }

      id = R.id.coupon_like_button;
      MaterialButton couponLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (couponLikeButton == null) {
        break missingId;
      }

      id = R.id.coupon_max_units;
      TextView couponMaxUnits = ViewBindings.findChildViewById(rootView, id);
      if (couponMaxUnits == null) {
        break missingId;
      }

      id = R.id.coupon_products_carrousel;
      View couponProductsCarrousel = ViewBindings.findChildViewById(rootView, id);
      if (couponProductsCarrousel == null) {
        break missingId;
      }
      CouponProductsCarrouselBinding binding_couponProductsCarrousel = CouponProductsCarrouselBinding.bind(couponProductsCarrousel);

      id = R.id.coupon_remaining_days;
      TextView couponRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (couponRemainingDays == null) {
        break missingId;
      }

      id = R.id.coupon_share_button;
      MaterialButton couponShareButton = ViewBindings.findChildViewById(rootView, id);
      if (couponShareButton == null) {
        break missingId;
      }

      id = R.id.coupon_unit_price;
      TextView couponUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponUnitPrice == null) {
        break missingId;
      }

      id = R.id.coupon_valid_until;
      TextView couponValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (couponValidUntil == null) {
        break missingId;
      }

      id = R.id.coupon_value;
      TextView couponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
        break missingId;
      }

      id = R.id.details_close_button;
      MaterialButton detailsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsCloseButton == null) {
        break missingId;
      }

      // findChildViewById only searches descendants and would not find the root's own id, so
      // detailsContainer is taken from the root directly. A root that is not a MotionLayout throws
      // ClassCastException here, but only after the earlier ids have passed.
      MotionLayout detailsContainer = (MotionLayout) rootView;

      id = R.id.exclusive_chip;
      Chip exclusiveChip = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveChip == null) {
        break missingId;
      }

      id = R.id.exclusive_coupon_value;
      TextView exclusiveCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveCouponValue == null) {
        break missingId;
      }

      id = R.id.explanation_unlike;
      CouponExplanationUnlikeView explanationUnlike = ViewBindings.findChildViewById(rootView, id);
      if (explanationUnlike == null) {
        break missingId;
      }

      id = R.id.other_coupons_carrousel;
      View otherCouponsCarrousel = ViewBindings.findChildViewById(rootView, id);
      if (otherCouponsCarrousel == null) {
        break missingId;
      }
      OtherCouponsCarrouselBinding binding_otherCouponsCarrousel = OtherCouponsCarrouselBinding.bind(otherCouponsCarrousel);

      id = R.id.see_legals;
      TextView seeLegals = ViewBindings.findChildViewById(rootView, id);
      if (seeLegals == null) {
        break missingId;
      }

      id = R.id.top_details_bar;
      ConstraintLayout topDetailsBar = ViewBindings.findChildViewById(rootView, id);
      if (topDetailsBar == null) {
        break missingId;
      }

      id = R.id.top_details_bar_separator;
      View topDetailsBarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topDetailsBarSeparator == null) {
        break missingId;
      }

      id = R.id.unicard_discount_info;
      UnicardDiscountView unicardDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (unicardDiscountInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field, which gives the same object as detailsContainer.
      return new CouponDetailsFragmentBinding((MotionLayout) rootView, activate, contentScroll,
          couponCanjesUsed, binding_couponCashUnicard, couponDescription, couponImage,
          couponImageHeader, couponLikeButton, couponMaxUnits, binding_couponProductsCarrousel,
          couponRemainingDays, couponShareButton, couponUnitPrice, couponValidUntil, couponValue,
          detailsCloseButton, detailsContainer, exclusiveChip, exclusiveCouponValue,
          explanationUnlike, binding_otherCouponsCarrousel, seeLegals, topDetailsBar,
          topDetailsBarSeparator, unicardDiscountInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing see_legals gives a message ending in id/see_legals, which names the layout element
    // to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
