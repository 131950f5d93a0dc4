/*
 * Inflates a layout holding a CouponsGridView directly into a caller-supplied parent and binds
 * against that parent, so getRoot returns it. Only coupons_view is required; without it, bind
 * throws a NullPointerException naming that id.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.util.view.CouponsGridView;

public final class CouponsBackdropBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CouponsGridView couponsView;

  private CouponsBackdropBinding(@NonNull View rootView, @NonNull CouponsGridView couponsView) {
    this.rootView = rootView;
    this.couponsView = couponsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent, so bind below searches parent's descendants.
    inflater.inflate(R.layout.coupons_backdrop, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponsBackdropBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.coupons_view;
      CouponsGridView couponsView = ViewBindings.findChildViewById(rootView, id);
      if (couponsView == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root here.
      return new CouponsBackdropBinding(rootView, couponsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
