/*
 * Binds the billing document layout, whose root is a Card, and exposes two text views, a PDF icon
 * image and the card itself as the container field. inflate builds the layout and passes its root
 * to bind. bind finds three children by ID and takes the container from the root. A missing child
 * stops binding with a NullPointerException that names its resource ID.
 */
package com.mimera.unicard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unicard.R;
import com.mimera.unicard.unicard.view.Card;

public final class BillingDocumentLayoutBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  @NonNull
  public final TextView accountStatusText;

  @NonNull
  public final Card billingDocumentLayoutContainer;

  @NonNull
  public final TextView detailsPdf;

  @NonNull
  public final ImageView iconPdf;

  private BillingDocumentLayoutBinding(@NonNull Card rootView,
      @NonNull TextView accountStatusText, @NonNull Card billingDocumentLayoutContainer,
      @NonNull TextView detailsPdf, @NonNull ImageView iconPdf) {
    this.rootView = rootView;
    this.accountStatusText = accountStatusText;
    this.billingDocumentLayoutContainer = billingDocumentLayoutContainer;
    this.detailsPdf = detailsPdf;
    this.iconPdf = iconPdf;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.billing_document_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingDocumentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order account_status_text, details_pdf, icon_pdf; the first null leaves
    // the block with id holding that view's ID.
    missingId: {
      id = R.id.account_status_text;
      TextView accountStatusText = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusText == null) {
        break missingId;
      }

      // The container is the root itself, which findChildViewById does not search, so it comes
      // from a cast; a root that is not a Card throws ClassCastException.
      Card billingDocumentLayoutContainer = (Card) rootView;

      id = R.id.details_pdf;
      TextView detailsPdf = ViewBindings.findChildViewById(rootView, id);
      if (detailsPdf == null) {
        break missingId;
      }

      id = R.id.icon_pdf;
      ImageView iconPdf = ViewBindings.findChildViewById(rootView, id);
      if (iconPdf == null) {
        break missingId;
      }

      // The first argument and billingDocumentLayoutContainer are the same Card, so getRoot
      // returns the container view.
      return new BillingDocumentLayoutBinding((Card) rootView, accountStatusText,
          billingDocumentLayoutContainer, detailsPdf, iconPdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
