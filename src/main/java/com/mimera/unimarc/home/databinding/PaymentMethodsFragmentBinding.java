/*
 * Gives typed access to payment_methods_fragment: its LinearLayout root, a TextView and a
 * RecyclerView, located by id in bind. Either inflate overload builds the tree and ends in bind,
 * which throws with a resource name if a child is missing.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

/**
 * Binds payment_methods_fragment: the payment method list and the add-new action.
 */
public final class PaymentMethodsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addNew;

  @NonNull
  public final RecyclerView list;

  private PaymentMethodsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView addNew, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.addNew = addNew;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.payment_methods_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // addNew is searched before list, so when both are missing the message names addNew.
      id = R.id.addNew;
      TextView addNew = ViewBindings.findChildViewById(rootView, id);
      if (addNew == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PaymentMethodsFragmentBinding((LinearLayout) rootView, addNew, list);
    }
    // Message ends in :id/addNew or :id/list depending on which lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
