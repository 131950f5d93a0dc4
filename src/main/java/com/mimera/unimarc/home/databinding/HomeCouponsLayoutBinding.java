/*
 * Binds a coupons section whose views are inflated straight into a given parent: a RecyclerView
 * list, a RecyclerViewCircleIndicator and a seeAll LinearLayout. inflate attaches the layout to
 * parent and then binds parent, so getRoot returns that parent rather than a new top view. bind
 * checks indicator, list and seeAll in that order and throws naming the first one absent.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.RecyclerViewCircleIndicator;
import com.mimera.unimarc.home.R;

public final class HomeCouponsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerViewCircleIndicator indicator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout seeAll;

  private HomeCouponsLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerViewCircleIndicator indicator, @NonNull RecyclerView list,
      @NonNull LinearLayout seeAll) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.list = list;
    this.seeAll = seeAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check because parent is used by the attaching inflate and then becomes the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, which is why bind receives parent instead of a
    // returned view.
    inflater.inflate(R.layout.home_coupons_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeCouponsLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.indicator;
      RecyclerViewCircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.seeAll;
      LinearLayout seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View can serve as root as long as the three children are
      // found under it.
      return new HomeCouponsLayoutBinding(rootView, indicator, list, seeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
