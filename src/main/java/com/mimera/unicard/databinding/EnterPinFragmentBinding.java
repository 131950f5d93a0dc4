/*
 * Binds the enter_pin_fragment layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which looks up the prompt text and the PIN handler by id and wraps them, with the
 * root, in one holder of final fields.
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

import com.mimera.core.util.view.PinHandlerView;
import com.mimera.unicard.R;

public final class EnterPinFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView enterPin;

  @NonNull
  public final PinHandlerView pinHandlerView;

  private EnterPinFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView enterPin,
      @NonNull PinHandlerView pinHandlerView) {
    this.rootView = rootView;
    this.enterPin = enterPin;
    this.pinHandlerView = pinHandlerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // happens in the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.enter_pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterPinFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.enterPin;
      TextView enterPin = ViewBindings.findChildViewById(rootView, id);
      if (enterPin == null) {
        break missingId;
      }

      id = R.id.pinHandlerView;
      PinHandlerView pinHandlerView = ViewBindings.findChildViewById(rootView, id);
      if (pinHandlerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here instead
      // of the missing-view error.
      return new EnterPinFragmentBinding((ConstraintLayout) rootView, enterPin, pinHandlerView);
    }
    // Reached only through a break. getResourceName turns the failing id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
