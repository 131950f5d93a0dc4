/*
 * Binds coupon_filter_layout, whose LinearLayout root holds seven FilterOptionView rows, a Button
 * and a TextView. Like the details binding, and unlike the other two filter bindings, inflate
 * produces a standalone root that is attached only on request. bind resolves all nine children and
 * then casts the given view to LinearLayout. A missing child stops bind with the resource name of
 * the first absent id, in declaration order.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.Button;
import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.util.view.FilterOptionView;

public final class CouponFilterLayoutBinding implements ViewBinding {
  /**
   * Typed LinearLayout so that getRoot returns it without a cast; the cast in bind enforces this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFilter;

  @NonNull
  public final FilterOptionView byDiscount;

  @NonNull
  public final FilterOptionView byExpiration;

  @NonNull
  public final FilterOptionView byNewest;

  @NonNull
  public final FilterOptionView byPopularity;

  @NonNull
  public final FilterOptionView onlyActive;

  @NonNull
  public final FilterOptionView onlyInactive;

  @NonNull
  public final FilterOptionView onlyUsed;

  @NonNull
  public final TextView resetFilter;

  /**
   * Seven parameters share the FilterOptionView type, so the call in bind must keep their order,
   * or the fields would compile but point at the wrong rows.
   */
  private CouponFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button applyFilter,
      @NonNull FilterOptionView byDiscount, @NonNull FilterOptionView byExpiration,
      @NonNull FilterOptionView byNewest, @NonNull FilterOptionView byPopularity,
      @NonNull FilterOptionView onlyActive, @NonNull FilterOptionView onlyInactive,
      @NonNull FilterOptionView onlyUsed, @NonNull TextView resetFilter) {
    this.rootView = rootView;
    this.applyFilter = applyFilter;
    this.byDiscount = byDiscount;
    this.byExpiration = byExpiration;
    this.byNewest = byNewest;
    this.byPopularity = byPopularity;
    this.onlyActive = onlyActive;
    this.onlyInactive = onlyInactive;
    this.onlyUsed = onlyUsed;
    this.resetFilter = resetFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static CouponFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.coupon_filter_layout, parent, false);
    // Attaching is done manually here, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing. For example, if
   * both byNewest and resetFilter are absent, the message names byNewest, because its check runs
   * first.
   */
  @NonNull
  public static CouponFilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.applyFilter;
      Button applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.byDiscount;
      FilterOptionView byDiscount = ViewBindings.findChildViewById(rootView, id);
      if (byDiscount == null) {
        break missingId;
      }

      id = R.id.byExpiration;
      FilterOptionView byExpiration = ViewBindings.findChildViewById(rootView, id);
      if (byExpiration == null) {
        break missingId;
      }

      id = R.id.byNewest;
      FilterOptionView byNewest = ViewBindings.findChildViewById(rootView, id);
      if (byNewest == null) {
        break missingId;
      }

      id = R.id.byPopularity;
      FilterOptionView byPopularity = ViewBindings.findChildViewById(rootView, id);
      if (byPopularity == null) {
        break missingId;
      }

      id = R.id.onlyActive;
      FilterOptionView onlyActive = ViewBindings.findChildViewById(rootView, id);
      if (onlyActive == null) {
        break missingId;
      }

      id = R.id.onlyInactive;
      FilterOptionView onlyInactive = ViewBindings.findChildViewById(rootView, id);
      if (onlyInactive == null) {
        break missingId;
      }

      id = R.id.onlyUsed;
      FilterOptionView onlyUsed = ViewBindings.findChildViewById(rootView, id);
      if (onlyUsed == null) {
        break missingId;
      }

      id = R.id.resetFilter;
      TextView resetFilter = ViewBindings.findChildViewById(rootView, id);
      if (resetFilter == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with a missing-id message.
      return new CouponFilterLayoutBinding((LinearLayout) rootView, applyFilter, byDiscount,
          byExpiration, byNewest, byPopularity, onlyActive, onlyInactive, onlyUsed, resetFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
