/*
 * Binds coupon_filter_bar_layout, whose four required children are a LinearLayout, a TextView, an
 * ImageView and a TextInputLayout. inflate adds the layout straight into a caller-supplied parent
 * and then binds that parent. bind stops at the first of the four ids it cannot find and throws
 * with that id's resource name.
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

import com.google.android.material.textfield.TextInputLayout;
import com.mimera.unimarc.home.R;

public final class CouponFilterBarLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind, rather than a root
   * defined by the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout filterButton;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextInputLayout searchTextField;

  private CouponFilterBarLayoutBinding(@NonNull View rootView, @NonNull LinearLayout filterButton,
      @NonNull TextView filterCount, @NonNull ImageView filterIcon,
      @NonNull TextInputLayout searchTextField) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterCount = filterCount;
    this.filterIcon = filterIcon;
    this.searchTextField = searchTextField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFilterBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed because the annotation alone does not stop a null from reaching
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate: the layout's views are added to parent, and the root this call returns is
    // discarded.
    inflater.inflate(R.layout.coupon_filter_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponFilterBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filter_button;
      LinearLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_count;
      TextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.search_text_field;
      TextInputLayout searchTextField = ViewBindings.findChildViewById(rootView, id);
      if (searchTextField == null) {
        break missingId;
      }

      return new CouponFilterBarLayoutBinding(rootView, filterButton, filterCount, filterIcon,
          searchTextField);
    }
    // For example, a missing search_text_field gives a message ending in id/search_text_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
