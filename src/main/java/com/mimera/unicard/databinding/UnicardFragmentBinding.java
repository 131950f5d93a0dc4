/*
 * Binds the unicard_fragment screen: bind resolves the scroll container, error view, contact
 * button and top background, plus five included sections. Each section is wrapped in its own
 * binding class, so callers reach nested views as fields of fields. Lookups go in a fixed order,
 * and each section's binding is built as soon as its view is found, before the later lookups run.
 * The first missing id ends the walk with an exception, and bindings already built are dropped.
 * The root must be a ConstraintLayout or the final cast throws.
 */
package com.mimera.unicard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.Button;
import com.mimera.core.util.view.ErrorView;
import com.mimera.unicard.R;

public final class UnicardFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included advance view; its fields come from AdvanceLayoutBinding.bind
   * on that child.
   */
  @NonNull
  public final AdvanceLayoutBinding advance;

  @NonNull
  public final BillingDocumentLayoutBinding billingDocument;

  @NonNull
  public final BillingLayoutBinding billingLayout;

  @NonNull
  public final Button contactBtn;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final SuperAdvanceLayoutBinding superAdvanceLayout;

  /**
   * Kept as a plain View, so any view type under top_background is accepted.
   */
  @NonNull
  public final View topBackground;

  @NonNull
  public final UnicardLayoutBinding unicardLayout;

  private UnicardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvanceLayoutBinding advance,
      @NonNull BillingDocumentLayoutBinding billingDocument,
      @NonNull BillingLayoutBinding billingLayout, @NonNull Button contactBtn,
      @NonNull ScrollView content, @NonNull ErrorView errorView,
      @NonNull SuperAdvanceLayoutBinding superAdvanceLayout, @NonNull View topBackground,
      @NonNull UnicardLayoutBinding unicardLayout) {
    this.rootView = rootView;
    this.advance = advance;
    this.billingDocument = billingDocument;
    this.billingLayout = billingLayout;
    this.contactBtn = contactBtn;
    this.content = content;
    this.errorView = errorView;
    this.superAdvanceLayout = superAdvanceLayout;
    this.topBackground = topBackground;
    this.unicardLayout = unicardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnicardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnicardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation builds the whole tree before bind walks it. attachToParent true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.unicard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnicardFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so after a break it names the view that failed. For
      // example, with contact_btn absent, id is R.id.contact_btn, and the three section bindings
      // already made are discarded.
      id = R.id.advance;
      View advance = ViewBindings.findChildViewById(rootView, id);
      if (advance == null) {
        break missingId;
      }
      // The section binding is built from the found child right away, so its own lookups run here,
      // before later ids in this layout are checked. Anything it throws passes straight out of
      // this method rather than through the message below.
      AdvanceLayoutBinding binding_advance = AdvanceLayoutBinding.bind(advance);

      id = R.id.billing_document;
      View billingDocument = ViewBindings.findChildViewById(rootView, id);
      if (billingDocument == null) {
        break missingId;
      }
      BillingDocumentLayoutBinding binding_billingDocument = BillingDocumentLayoutBinding.bind(billingDocument);

      id = R.id.billing_layout;
      View billingLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingLayout == null) {
        break missingId;
      }
      BillingLayoutBinding binding_billingLayout = BillingLayoutBinding.bind(billingLayout);

      id = R.id.contact_btn;
      Button contactBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactBtn == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.super_advance_layout;
      View superAdvanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (superAdvanceLayout == null) {
        break missingId;
      }
      // SuperAdvanceLayoutBinding.bind casts this child to Card, so a child of another type throws
      // ClassCastException here.
      SuperAdvanceLayoutBinding binding_superAdvanceLayout = SuperAdvanceLayoutBinding.bind(superAdvanceLayout);

      id = R.id.top_background;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.unicard_layout;
      View unicardLayout = ViewBindings.findChildViewById(rootView, id);
      if (unicardLayout == null) {
        break missingId;
      }
      // Last lookup; the holder is created only after it succeeds.
      UnicardLayoutBinding binding_unicardLayout = UnicardLayoutBinding.bind(unicardLayout);

      // The nested bindings, not their root views, are stored, so each section's children are
      // reachable without further lookups.
      return new UnicardFragmentBinding((ConstraintLayout) rootView, binding_advance,
          binding_billingDocument, binding_billingLayout, contactBtn, content, errorView,
          binding_superAdvanceLayout, topBackground, binding_unicardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
