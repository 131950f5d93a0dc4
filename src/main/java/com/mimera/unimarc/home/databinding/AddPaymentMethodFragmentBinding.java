/*
 * Binds add_payment_method_fragment, whose LinearLayout root contains a ResultView and an inner
 * LinearLayout whose ID is also rootView. Both inflate overloads end in bind. bind finds the two
 * children by ID and returns the holder, or throws naming the missing one.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.paymentmethods.addpaymentmethod.util.ResultView;

public final class AddPaymentMethodFragmentBinding implements ViewBinding {
  /**
   * The layout root. It is kept apart from the public rootView field, which is an inner child view
   * and not what getRoot returns.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ResultView resultView;

  @NonNull
  public final LinearLayout rootView;

  private AddPaymentMethodFragmentBinding(@NonNull LinearLayout root,
      @NonNull ResultView resultView, @NonNull LinearLayout rootView) {
    this.root = root;
    this.resultView = resultView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddPaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_payment_method_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPaymentMethodFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.resultView;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 because the parameter already uses rootView. This is the child with ID
      // rootView, searched beneath the root, and it ends up in the public rootView field.
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new AddPaymentMethodFragmentBinding((LinearLayout) rootView, resultView, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
