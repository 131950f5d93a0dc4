/*
 * Wraps the views of the home_fragment layout in one holder of final fields. Both inflate methods
 * build the tree from that layout and hand its root to bind. bind looks up sixteen descendant
 * views by id in a fixed order and returns a holder only if every one is found; the first absent
 * id ends the search with a NullPointerException naming it. The view with id toolbar_options is
 * not stored itself but wrapped by HomeToolbarOptionsBinding.bind, so its level and search
 * children are required too. getRoot returns the root, which bind casts to CoordinatorLayout.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.unimarc.savingvisits.ui.main.view.HomeSavingVisits;

import com.mimera.core.util.view.ErrorView;
import com.mimera.core.util.view.Toolbar;
import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.home.util.Accumulate;
import com.mimera.unimarc.home.home.util.Benefits;
import com.mimera.unimarc.home.home.util.Coupons;
import com.mimera.unimarc.home.util.view.MoneySaved;
import com.mimera.unimarc.home.util.view.customcouponsection.CustomCouponSectionView;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Accumulate accumulate;

  @NonNull
  public final Benefits benefits;

  @NonNull
  public final RecyclerView carrousel;

  @NonNull
  public final FrameLayout cashCouponsWrapper;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final Coupons coupons;

  @NonNull
  public final CustomCouponSectionView customCouponSection;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout highlightButtons;

  @NonNull
  public final RecyclerView highlightButtonsCarrousel;

  @NonNull
  public final HomeSavingVisits homeSavingVisits;

  @NonNull
  public final MoneySaved moneySaved;

  @NonNull
  public final RelativeLayout moneySavedHolder;

  @NonNull
  public final RecyclerView navigationItems;

  /**
   * A nested binding rather than a view: callers reach its two children through
   * toolbarOptions.level and toolbarOptions.search, and the view with id toolbar_options itself
   * through toolbarOptions.getRoot().
   */
  @NonNull
  public final HomeToolbarOptionsBinding toolbarOptions;

  private HomeFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull Accumulate accumulate,
      @NonNull Benefits benefits, @NonNull RecyclerView carrousel,
      @NonNull FrameLayout cashCouponsWrapper, @NonNull NestedScrollView content,
      @NonNull Coupons coupons, @NonNull CustomCouponSectionView customCouponSection,
      @NonNull Toolbar customToolbar, @NonNull ErrorView errorView,
      @NonNull LinearLayout highlightButtons, @NonNull RecyclerView highlightButtonsCarrousel,
      @NonNull HomeSavingVisits homeSavingVisits, @NonNull MoneySaved moneySaved,
      @NonNull RelativeLayout moneySavedHolder, @NonNull RecyclerView navigationItems,
      @NonNull HomeToolbarOptionsBinding toolbarOptions) {
    this.rootView = rootView;
    this.accumulate = accumulate;
    this.benefits = benefits;
    this.carrousel = carrousel;
    this.cashCouponsWrapper = cashCouponsWrapper;
    this.content = content;
    this.coupons = coupons;
    this.customCouponSection = customCouponSection;
    this.customToolbar = customToolbar;
    this.errorView = errorView;
    this.highlightButtons = highlightButtons;
    this.highlightButtonsCarrousel = highlightButtonsCarrousel;
    this.homeSavingVisits = homeSavingVisits;
    this.moneySaved = moneySaved;
    this.moneySavedHolder = moneySavedHolder;
    this.navigationItems = navigationItems;
    this.toolbarOptions = toolbarOptions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater.inflate gets false so it returns the layout root rather than parent, while a
   * non-null parent still supplies LayoutParams; attaching is then done by addView, which throws a
   * NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the root stays attached to parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Stops at the first missing view: if accumulate and benefits are found but carrousel is not,
   * the break leaves id at R.id.carrousel and the thirteen later lookups never run.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.accumulate;
      // findChildViewById is generic, so the view's class is checked by the cast at this
      // assignment: a view with this id of another class throws ClassCastException here instead of
      // the missing-view message.
      Accumulate accumulate = ViewBindings.findChildViewById(rootView, id);
      if (accumulate == null) {
        break missingId;
      }

      id = R.id.benefits;
      Benefits benefits = ViewBindings.findChildViewById(rootView, id);
      if (benefits == null) {
        break missingId;
      }

      id = R.id.carrousel;
      RecyclerView carrousel = ViewBindings.findChildViewById(rootView, id);
      if (carrousel == null) {
        break missingId;
      }

      id = R.id.cashCouponsWrapper;
      FrameLayout cashCouponsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cashCouponsWrapper == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coupons;
      Coupons coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.customCouponSection;
      CustomCouponSectionView customCouponSection = ViewBindings.findChildViewById(rootView, id);
      if (customCouponSection == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.highlightButtons;
      LinearLayout highlightButtons = ViewBindings.findChildViewById(rootView, id);
      if (highlightButtons == null) {
        break missingId;
      }

      id = R.id.highlightButtonsCarrousel;
      RecyclerView highlightButtonsCarrousel = ViewBindings.findChildViewById(rootView, id);
      if (highlightButtonsCarrousel == null) {
        break missingId;
      }

      id = R.id.home_saving_visits;
      HomeSavingVisits homeSavingVisits = ViewBindings.findChildViewById(rootView, id);
      if (homeSavingVisits == null) {
        break missingId;
      }

      id = R.id.moneySaved;
      MoneySaved moneySaved = ViewBindings.findChildViewById(rootView, id);
      if (moneySaved == null) {
        break missingId;
      }

      id = R.id.moneySavedHolder;
      RelativeLayout moneySavedHolder = ViewBindings.findChildViewById(rootView, id);
      if (moneySavedHolder == null) {
        break missingId;
      }

      id = R.id.navigationItems;
      RecyclerView navigationItems = ViewBindings.findChildViewById(rootView, id);
      if (navigationItems == null) {
        break missingId;
      }

      // Typed as View because the nested bind below takes a plain View and casts it to
      // LinearLayout itself.
      id = R.id.toolbar_options;
      View toolbarOptions = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOptions == null) {
        break missingId;
      }
      // A missing level or search throws from inside this call with that child's id, so the
      // message below never names them.
      HomeToolbarOptionsBinding binding_toolbarOptions = HomeToolbarOptionsBinding.bind(toolbarOptions);

      // The root is cast only after every lookup succeeded, so a root that is not a
      // CoordinatorLayout fails with ClassCastException, not with a missing-id message.
      return new HomeFragmentBinding((CoordinatorLayout) rootView, accumulate, benefits, carrousel,
          cashCouponsWrapper, content, coupons, customCouponSection, customToolbar, errorView,
          highlightButtons, highlightButtonsCarrousel, homeSavingVisits, moneySaved, moneySavedHolder,
          navigationItems, binding_toolbarOptions);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form, so the
    // carrousel case above ends with id/carrousel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
