/*
 * Binds the unicard_layout layout, whose root is a Card, to typed fields. The fields cover the
 * tarjetaUnimarc image, a card number text, six amount-related texts, a progress bar and a
 * divider. bind checks ten children by id in a fixed order and stores the root twice, as rootView
 * and as unicardLayoutContainer. Any missing child stops the lookups and raises an exception
 * naming that id, so every stored field refers to a view that was present.
 */
package com.mimera.unicard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unicard.R;
import com.mimera.unicard.unicard.view.Card;

public final class UnicardLayoutBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  @NonNull
  public final TextView amountAvailable;

  /**
   * Typed as ProgressBar, so the element under amount_available_progress must be one or a
   * subclass, or the assignment cast throws.
   */
  @NonNull
  public final ProgressBar amountAvailableProgress;

  @NonNull
  public final TextView amountAvailableText;

  @NonNull
  public final TextView amountUsed;

  @NonNull
  public final TextView amountUsedText;

  /**
   * Typed as View, so any view type is accepted under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView tarjetaUnimarc;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountText;

  /**
   * Alias of rootView; getRoot returns the same instance.
   */
  @NonNull
  public final Card unicardLayoutContainer;

  @NonNull
  public final TextView unicardNumber;

  private UnicardLayoutBinding(@NonNull Card rootView, @NonNull TextView amountAvailable,
      @NonNull ProgressBar amountAvailableProgress, @NonNull TextView amountAvailableText,
      @NonNull TextView amountUsed, @NonNull TextView amountUsedText, @NonNull View divider,
      @NonNull ImageView tarjetaUnimarc, @NonNull TextView totalAmount,
      @NonNull TextView totalAmountText, @NonNull Card unicardLayoutContainer,
      @NonNull TextView unicardNumber) {
    this.rootView = rootView;
    this.amountAvailable = amountAvailable;
    this.amountAvailableProgress = amountAvailableProgress;
    this.amountAvailableText = amountAvailableText;
    this.amountUsed = amountUsed;
    this.amountUsedText = amountUsedText;
    this.divider = divider;
    this.tarjetaUnimarc = tarjetaUnimarc;
    this.totalAmount = totalAmount;
    this.totalAmountText = totalAmountText;
    this.unicardLayoutContainer = unicardLayoutContainer;
    this.unicardNumber = unicardNumber;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static UnicardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnicardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. Otherwise the parent only supplies
    // layout params for the Card root.
    View root = inflater.inflate(R.layout.unicard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnicardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id at the first absent view. For
    // example, a layout with all the amount views but no divider exits with id equal to
    // R.id.divider.
    missingId: {
      id = R.id.amount_available;
      TextView amountAvailable = ViewBindings.findChildViewById(rootView, id);
      if (amountAvailable == null) {
        break missingId;
      }

      id = R.id.amount_available_progress;
      ProgressBar amountAvailableProgress = ViewBindings.findChildViewById(rootView, id);
      if (amountAvailableProgress == null) {
        break missingId;
      }

      id = R.id.amount_available_text;
      TextView amountAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (amountAvailableText == null) {
        break missingId;
      }

      id = R.id.amount_used;
      TextView amountUsed = ViewBindings.findChildViewById(rootView, id);
      if (amountUsed == null) {
        break missingId;
      }

      id = R.id.amount_used_text;
      TextView amountUsedText = ViewBindings.findChildViewById(rootView, id);
      if (amountUsedText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tarjeta_unimarc;
      ImageView tarjetaUnimarc = ViewBindings.findChildViewById(rootView, id);
      if (tarjetaUnimarc == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_amount_text;
      TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      // This cast sits between two lookups and does not touch id. If the root is not a Card, it
      // throws ClassCastException here even when unicard_number is also missing, so that case
      // never reaches the missing-view message.
      Card unicardLayoutContainer = (Card) rootView;

      // The only lookup after the container cast, so it runs only once the root is known to be a
      // Card.
      id = R.id.unicard_number;
      TextView unicardNumber = ViewBindings.findChildViewById(rootView, id);
      if (unicardNumber == null) {
        break missingId;
      }

      return new UnicardLayoutBinding((Card) rootView, amountAvailable, amountAvailableProgress,
          amountAvailableText, amountUsed, amountUsedText, divider, tarjetaUnimarc, totalAmount,
          totalAmountText, unicardLayoutContainer, unicardNumber);
    }
    // getResourceName yields a package:type/entry name, which is appended to the fixed prefix to
    // form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
