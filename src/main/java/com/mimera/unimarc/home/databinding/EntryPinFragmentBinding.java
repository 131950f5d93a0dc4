/*
 * Binds the PIN entry screen: a CoordinatorLayout root holding a label text view and a
 * PinHandlerView. Creation runs inflate, then bind, then the private constructor. bind checks
 * label before pinHandlerView, so when both are absent the exception names label.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.PinHandlerView;
import com.mimera.unimarc.home.R;

public final class EntryPinFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final PinHandlerView pinHandlerView;

  /**
   * Private, so every instance comes through bind, which passes only views that were actually
   * found.
   */
  private EntryPinFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView label,
      @NonNull PinHandlerView pinHandlerView) {
    this.rootView = rootView;
    this.label = label;
    this.pinHandlerView = pinHandlerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntryPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntryPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but is not attached. The
    // attachToParent branch then adds it, so a caller passing true with a null parent gets
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.entry_pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntryPinFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only once label is non-null; if this lookup fails, id already holds the
      // pinHandlerView id, so the error names that view.
      id = R.id.pinHandlerView;
      PinHandlerView pinHandlerView = ViewBindings.findChildViewById(rootView, id);
      if (pinHandlerView == null) {
        break missingId;
      }

      return new EntryPinFragmentBinding((CoordinatorLayout) rootView, label, pinHandlerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
