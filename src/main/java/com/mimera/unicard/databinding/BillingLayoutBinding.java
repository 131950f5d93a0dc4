/*
 * Binds the billing layout, whose root is a Card, and exposes four text views and the card itself
 * as the container field. inflate creates the layout and passes its root to bind. bind finds the
 * four children by ID and takes the container from the root. If any child is absent, it throws a
 * NullPointerException that names the first missing resource ID.
 */
package com.mimera.unicard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unicard.R;
import com.mimera.unicard.unicard.view.Card;

public final class BillingLayoutBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  @NonNull
  public final TextView billed;

  @NonNull
  public final TextView billedText;

  @NonNull
  public final Card billingLayoutContainer;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView dueDateText;

  private BillingLayoutBinding(@NonNull Card rootView, @NonNull TextView billed,
      @NonNull TextView billedText, @NonNull Card billingLayoutContainer,
      @NonNull TextView dueDate, @NonNull TextView dueDateText) {
    this.rootView = rootView;
    this.billed = billed;
    this.billedText = billedText;
    this.billingLayoutContainer = billingLayoutContainer;
    this.dueDate = dueDate;
    this.dueDateText = dueDateText;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters; addView below does the attaching, so attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.billing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order billed, billed_text, due_date, due_date_text; id is set before each
    // one, so if both due-date views are missing the message names due_date.
    missingId: {
      id = R.id.billed;
      TextView billed = ViewBindings.findChildViewById(rootView, id);
      if (billed == null) {
        break missingId;
      }

      id = R.id.billed_text;
      TextView billedText = ViewBindings.findChildViewById(rootView, id);
      if (billedText == null) {
        break missingId;
      }

      // The container is the root itself, which findChildViewById does not search, so it is taken
      // by a cast; a root that is not a Card throws ClassCastException here.
      Card billingLayoutContainer = (Card) rootView;

      id = R.id.due_date;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      // rootView and billingLayoutContainer are the same Card, so getRoot and the container field
      // return one view.
      return new BillingLayoutBinding((Card) rootView, billed, billedText, billingLayoutContainer,
          dueDate, dueDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
