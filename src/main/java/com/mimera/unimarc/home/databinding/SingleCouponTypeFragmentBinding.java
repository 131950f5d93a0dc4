/*
 * Binds the single-coupon-type layout and exposes an empty-state RelativeLayout, a filtered
 * FrameLayout, an image, plus container. The container is not a child at all but the LinearLayout
 * root itself, so container and getRoot return the same object. bind finds the three real children
 * in order and throws, naming the first absent id, before anything is built.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class SingleCouponTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; changes made through container change the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final FrameLayout filtered;

  @NonNull
  public final ImageView image;

  private SingleCouponTypeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout emptyView,
      @NonNull FrameLayout filtered, @NonNull ImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.emptyView = emptyView;
    this.filtered = filtered;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCouponTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCouponTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_coupon_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCouponTypeFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // No lookup is needed because the container is the root; this cast throws ClassCastException
      // if the root is not a LinearLayout, before any child check runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filtered;
      FrameLayout filtered = ViewBindings.findChildViewById(rootView, id);
      if (filtered == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts give the same reference as
      // container.
      return new SingleCouponTypeFragmentBinding((LinearLayout) rootView, container, emptyView,
          filtered, image);
    }
    // For example, if filtered is absent, id holds R.id.filtered at the break and that name is in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
