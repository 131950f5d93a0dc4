/*
 * Binds open_with_layout: a LinearLayout root with a cancel Option and an optionsWrapper
 * LinearLayout. Inflation runs detached and attaches to the parent only when requested. bind then
 * checks both IDs in order and either returns a binding whose fields are all set or throws a
 * NullPointerException that names the missing view.
 */
package com.mimera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.R;
import com.mimera.core.util.openwithmodal.Option;

public final class OpenWithLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Option cancel;

  @NonNull
  public final LinearLayout optionsWrapper;

  private OpenWithLayoutBinding(@NonNull LinearLayout rootView, @NonNull Option cancel,
      @NonNull LinearLayout optionsWrapper) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.optionsWrapper = optionsWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenWithLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenWithLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control, while parent still supplies
    // layout params. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.open_with_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenWithLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      Option cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.optionsWrapper;
      LinearLayout optionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optionsWrapper == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new OpenWithLayoutBinding((LinearLayout) rootView, cancel, optionsWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
