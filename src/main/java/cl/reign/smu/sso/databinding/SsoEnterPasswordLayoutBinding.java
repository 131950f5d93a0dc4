/*
 * Wraps the sso_enter_password_layout view tree with typed references to its two password input
 * layouts, their edit texts and a message view. Callers either inflate the layout through an
 * inflate overload, which ends in bind, or call bind on a view that already holds the layout, as
 * the password-info binding does for its included layout. bind checks each required child in turn
 * and fails on the first missing id, so a returned instance has every field set.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SsoEnterPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout confirmPassword;

  @NonNull
  public final TextInputEditText confirmPasswordText;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextInputEditText passwordText;

  private SsoEnterPasswordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout confirmPassword, @NonNull TextInputEditText confirmPasswordText,
      @NonNull TextView message, @NonNull TextInputLayout password,
      @NonNull TextInputEditText passwordText) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordText = confirmPasswordText;
    this.message = message;
    this.password = password;
    this.passwordText = passwordText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoEnterPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoEnterPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the inflater returns
    // the layout's own root rather than parent. parent still supplies layout params, and attaching
    // is done by hand below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sso_enter_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoEnterPasswordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path with id still holding
    // the id that was sought. For example, if only confirm_password_text is absent, the message
    // names that resource.
    missingId: {
      id = R.id.confirm_password;
      TextInputLayout confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password_text;
      TextInputEditText confirmPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordText == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_text;
      TextInputEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SsoEnterPasswordLayoutBinding((ConstraintLayout) rootView, confirmPassword,
          confirmPasswordText, message, password, passwordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
