/*
 * Holds typed references to the sso_register_contact_info_fragment views: an email field, an email
 * confirmation field and a phone field, each as an edit text plus its surrounding input layout.
 * The inflate overloads build the view tree and pass its root to bind, and bind can also be used
 * on a root the caller inflated. Lookups run in a fixed order, and the first absent id stops
 * construction with a NullPointerException naming it, so all six fields are set on any returned
 * instance.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SsoRegisterContactInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailConfirmInput;

  @NonNull
  public final TextInputLayout emailConfirmInputLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  private SsoRegisterContactInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailConfirmInput,
      @NonNull TextInputLayout emailConfirmInputLayout, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout phoneInputLayout) {
    this.rootView = rootView;
    this.emailConfirmInput = emailConfirmInput;
    this.emailConfirmInputLayout = emailConfirmInputLayout;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoRegisterContactInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: the root gets no layout params from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoRegisterContactInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the fragment root itself. parent, when
    // given, only provides layout params, and addView below does the attaching. A true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.sso_register_contact_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoRegisterContactInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // For example, a layout lacking phone_input_layout passes the first five checks and reports
    // phone_input_layout.
    missingId: {
      id = R.id.email_confirm_input;
      TextInputEditText emailConfirmInput = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmInput == null) {
        break missingId;
      }

      id = R.id.email_confirm_input_layout;
      TextInputLayout emailConfirmInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmInputLayout == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SsoRegisterContactInfoFragmentBinding((ConstraintLayout) rootView,
          emailConfirmInput, emailConfirmInputLayout, emailInput, emailInputLayout, phoneInput,
          phoneInputLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
