/*
 * Wraps the register-email layout's view tree and holds typed references to its continue button
 * and email input, so callers need not look them up by id. Both inflate overloads end in bind,
 * which finds each required child and either builds the binding or throws, naming the first id it
 * could not find; the root stays reachable through getRoot.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.Button;
import com.mimera.core.util.view.FormInput;
import com.mimera.unimarc.home.R;

public final class RegisterEmailFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final FormInput email;

  private RegisterEmailFragmentBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonContinue, @NonNull FormInput email) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.email = email;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form passes null and false, so the root gets no layout params from a parent
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params, while attaching is
    // decided below; if attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.register_email_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterEmailFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.email;
      FormInput email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      return new RegisterEmailFragmentBinding((ScrollView) rootView, buttonContinue, email);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
