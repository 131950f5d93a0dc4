/*
 * Holds the login_fragment tree: the error view, toolbar, label, RUT and password inputs, the
 * submit, sign-up and forgot-password buttons, and a nested holder for the social icons. bind
 * checks ten ids in a fixed order, from error_view to user_text. social_layout is handed to
 * SsoSocialNetworksLayoutBinding.bind as soon as it is found, before submit_button is looked up.
 * The first id that is absent ends binding with a NullPointerException naming it, so the private
 * constructor only ever receives found views.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;
import cl.reign.smu.sso.ui.login.view.RutInput;
import cl.reign.smu.sso.ui.view.ErrorView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of login_fragment: the RUT and password inputs, the social sign-in icons and the
 * links to sign up or recover the password.
 */
public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final TextView loginWithLabel;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final SsoSocialNetworksLayoutBinding socialLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * user is the TextInputLayout wrapper; the RutInput typed into is userText.
   */
  @NonNull
  public final TextInputLayout user;

  @NonNull
  public final RutInput userText;

  /**
   * Private, so bind is the only way to obtain a holder, and every field is set from a completed
   * lookup.
   */
  private LoginFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorView errorView, @NonNull Button forgotPasswordButton, @NonNull TextView loginWithLabel, @NonNull TextInputEditText passwordText, @NonNull Button signUpButton, @NonNull SsoSocialNetworksLayoutBinding socialLayout, @NonNull Button submitButton, @NonNull MaterialToolbar topAppBar, @NonNull TextInputLayout user, @NonNull RutInput userText) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginWithLabel = loginWithLabel;
    this.passwordText = passwordText;
    this.signUpButton = signUpButton;
    this.socialLayout = socialLayout;
    this.submitButton = submitButton;
    this.topAppBar = topAppBar;
    this.user = user;
    this.userText = userText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout that lacks topAppBar passes the first seven lookups, binding social_layout
    // on the way, and breaks with id equal to R.id.topAppBar, which the exception then names.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_with_label;
      TextView loginWithLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginWithLabel == null) {
        break missingId;
      }

      id = R.id.password_text;
      TextInputEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.social_layout;
      // social_layout is the include's root; it is taken as a plain View because its own children
      // are resolved by the nested bind.
      View socialLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLayout == null) {
        break missingId;
      }
      // This runs before submit_button is looked up, so anything thrown by the nested bind comes
      // before the later checks.
      SsoSocialNetworksLayoutBinding binding_socialLayout = SsoSocialNetworksLayoutBinding.bind(socialLayout);

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The id here is named topAppBar rather than in snake case; the lookup still uses it exactly
      // as declared.
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.user;
      TextInputLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_text;
      // Assigning to RutInput throws ClassCastException if user_text names a view of another
      // class.
      RutInput userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      // The arguments follow the constructor's order; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new LoginFragmentBinding((ConstraintLayout) rootView, errorView, forgotPasswordButton, loginWithLabel, passwordText, signUpButton, binding_socialLayout, submitButton, topAppBar, user, userText);
    }
    // Reached only through a break; the message names the first of the ten ids that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
