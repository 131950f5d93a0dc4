/*
 * Binds the discount layout, a LinearLayout root holding one UnicardDiscountView exposed as
 * unicardDiscountView. inflate builds the tree and passes the root to bind, which requires that
 * view and otherwise throws with its resource name.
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
import com.mimera.unimarc.home.coupons.util.UnicardDiscountView;

public final class UnipayDiscountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnicardDiscountView unicardDiscountView;

  private UnipayDiscountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UnicardDiscountView unicardDiscountView) {
    this.rootView = rootView;
    this.unicardDiscountView = unicardDiscountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnipayDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnipayDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unipay_discount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnipayDiscountLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // There is only one required child, so a failure message here always names
      // unicard_discount_view.
      id = R.id.unicard_discount_view;
      // The lookup result is assigned to the declared UnicardDiscountView type; if the id belongs
      // to a view of another type, this assignment throws ClassCastException rather than breaking
      // out.
      UnicardDiscountView unicardDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (unicardDiscountView == null) {
        break missingId;
      }

      // The root cast comes only after the child is found, so a wrong root type fails here rather
      // than in the missing-view branch.
      return new UnipayDiscountLayoutBinding((LinearLayout) rootView, unicardDiscountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
