/*
 * Inflates the redemption-available layout and binds its LinearLayout root, the imagesWrapper
 * LinearLayout and the btnContinue MaterialButton into final fields. Both inflate overloads end in
 * bind, which looks up each child by id in order and builds the binding only once every one is
 * found.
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

import com.google.android.material.button.MaterialButton;
import com.mimera.unimarc.home.R;

public final class RedemptionAvailableLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imagesWrapper;

  @NonNull
  public final MaterialButton btnContinue;

  private RedemptionAvailableLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imagesWrapper, @NonNull MaterialButton btnContinue) {
    this.rootView = rootView;
    this.imagesWrapper = imagesWrapper;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedemptionAvailableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedemptionAvailableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params; it is attached by hand below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.redemption_available_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedemptionAvailableLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so a break leaves id holding the first missing
    // view's id for the error below.
    missingId: {
      id = R.id.imagesWrapper;
      LinearLayout imagesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imagesWrapper == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RedemptionAvailableLayoutBinding((LinearLayout) rootView, imagesWrapper, btnContinue);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
