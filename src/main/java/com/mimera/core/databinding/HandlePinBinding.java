/*
 * Binds handle_pin: a LinearLayout root holding the morphyText TextView and the txt_pin_entry
 * PinEntryEditText. inflate creates the tree without attaching, adds it to parent only when asked,
 * and then calls bind to resolve both children. Callers get either a full binding or a
 * NullPointerException naming the first missing ID.
 */
package com.mimera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.R;
import com.mimera.core.util.view.PinEntryEditText;

public final class HandlePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView morphyText;

  @NonNull
  public final PinEntryEditText txtPinEntry;

  private HandlePinBinding(@NonNull LinearLayout rootView, @NonNull TextView morphyText,
      @NonNull PinEntryEditText txtPinEntry) {
    this.rootView = rootView;
    this.morphyText = morphyText;
    this.txtPinEntry = txtPinEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandlePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandlePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handle_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandlePinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.morphyText;
      TextView morphyText = ViewBindings.findChildViewById(rootView, id);
      if (morphyText == null) {
        break missingId;
      }

      // The XML ID txt_pin_entry maps to the field txtPinEntry. A failure message shows the XML
      // resource name, not the field name.
      id = R.id.txt_pin_entry;
      PinEntryEditText txtPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtPinEntry == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HandlePinBinding((LinearLayout) rootView, morphyText, txtPinEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
