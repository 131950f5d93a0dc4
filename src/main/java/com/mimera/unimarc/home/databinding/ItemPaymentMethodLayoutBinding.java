/*
 * Inflates item_payment_method_layout and exposes its card, check and delete images and its number
 * text. bind looks the four views up under the root in that order. It sets id before each lookup
 * so a failure names the missing view in the thrown NullPointerException, and on success it casts
 * the root to LinearLayout for getRoot.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

/**
 * Binds item_payment_method_layout: one payment card row with its default mark and delete action.
 */
public final class ItemPaymentMethodLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView card;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView number;

  /**
   * Only bind constructs this, after all four lookups succeed, so no field is null.
   */
  private ItemPaymentMethodLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView card, @NonNull ImageView check, @NonNull ImageView delete, @NonNull TextView number) {
    this.rootView = rootView;
    this.card = card;
    this.check = check;
    this.delete = delete;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, so the value handed to bind is
    // always the layout's root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_method_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      ImageView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
      return new ItemPaymentMethodLayoutBinding((LinearLayout) rootView, card, check, delete, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
