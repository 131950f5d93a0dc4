/*
 * Binds the send_pin_fragment layout: inflate creates the tree, and bind resolves seven views
 * below the root into final fields. Those views are four text views, the content container, an
 * error view and a submit button. The holder keeps no other state, and each field refers to the
 * live view, so callers change the screen through them. Lookups stop at the first missing id and
 * raise an exception naming it.
 */
package com.mimera.unicard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.Button;
import com.mimera.core.util.view.ErrorView;
import com.mimera.unicard.R;

public final class SendPinFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView sms;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView supportNumber;

  /**
   * Private, so instances only come from bind, which has checked every argument for null before
   * calling this.
   */
  private SendPinFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contact,
      @NonNull ConstraintLayout content, @NonNull ErrorView errorView,
      @NonNull TextView phoneNumber, @NonNull TextView sms, @NonNull Button submitBtn,
      @NonNull TextView supportNumber) {
    this.rootView = rootView;
    this.contact = contact;
    this.content = content;
    this.errorView = errorView;
    this.phoneNumber = phoneNumber;
    this.sms = sms;
    this.submitBtn = submitBtn;
    this.supportNumber = supportNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the call fails at addView. Otherwise the parent
    // is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.send_pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendPinFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one. For example, a layout that
    // has contact, content, errorView and phone_number but no sms leaves id at R.id.sms when the
    // block is exited.
    missingId: {
      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.sms;
      TextView sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      // Button here is the com.mimera.core.util.view type, not android.widget.Button. The
      // assignment casts the found view, so the element under submit_btn must be that class or a
      // subclass.
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.support_number;
      TextView supportNumber = ViewBindings.findChildViewById(rootView, id);
      if (supportNumber == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new SendPinFragmentBinding((ConstraintLayout) rootView, contact, content, errorView,
          phoneNumber, sms, submitBtn, supportNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
