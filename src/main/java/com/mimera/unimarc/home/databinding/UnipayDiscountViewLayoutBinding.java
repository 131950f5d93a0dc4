/*
 * Inflates the discount view layout straight into a given parent and binds the closeButton
 * ImageView found under it. The parent itself becomes the binding's root, so no detached inflate
 * is offered.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class UnipayDiscountViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  private UnipayDiscountViewLayoutBinding(@NonNull View rootView, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnipayDiscountViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the layout is added to it and it then serves as the root for
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate call attaches the inflated views to parent; its return
    // value is not needed because bind searches parent.
    inflater.inflate(R.layout.unipay_discount_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UnipayDiscountViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // rootView stays a plain View, with no cast, because it is whatever parent was passed in.
      return new UnipayDiscountViewLayoutBinding(rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
