/*
 * Holds the forgot_password_enter_password_fragment tree, exposing the confirm button and a nested
 * holder for the included password layout. bind finds confirm_button, then the include's root,
 * then hands that root to SsoEnterPasswordLayoutBinding.bind. This holder is built only after all
 * three steps succeed, and a missing id ends in a NullPointerException naming it.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;

/**
 * Holds the views of forgot_password_enter_password_fragment; the password inputs come from the
 * included sso_enter_password_layout.
 */
public final class ForgotPasswordEnterPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final SsoEnterPasswordLayoutBinding passwordLayout;

  private ForgotPasswordEnterPasswordFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton, @NonNull SsoEnterPasswordLayoutBinding passwordLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordEnterPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordEnterPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching, when requested, happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.forgot_password_enter_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordEnterPasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Example: with confirm_button present and password_layout absent, id is R.id.password_layout
    // at the break, and the exception names it.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.password_layout;
      // password_layout is the include's root, taken as a plain View because its own children are
      // resolved by the nested bind.
      View passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      // The include's children are checked by SsoEnterPasswordLayoutBinding.bind, not here; this
      // method's own error path covers only confirm_button and password_layout.
      SsoEnterPasswordLayoutBinding binding_passwordLayout = SsoEnterPasswordLayoutBinding.bind(passwordLayout);

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ForgotPasswordEnterPasswordFragmentBinding((ConstraintLayout) rootView, confirmButton, binding_passwordLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
