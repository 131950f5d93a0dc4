/*
 * Holds the forgot_password_fragment tree: the RUT input, the TextInputLayout around it, and the
 * email and SMS buttons. bind looks them up in the order email_button, rut_input,
 * rut_input_layout, sms_button. The first one absent stops binding with a NullPointerException
 * naming its id, so a holder exists only when all four views are present.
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
import cl.reign.smu.sso.ui.login.view.RutInput;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of forgot_password_fragment: the RUT input and the email and SMS choices.
 */
public final class ForgotPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button emailButton;

  @NonNull
  public final RutInput rutInput;

  @NonNull
  public final TextInputLayout rutInputLayout;

  @NonNull
  public final Button smsButton;

  private ForgotPasswordFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button emailButton, @NonNull RutInput rutInput, @NonNull TextInputLayout rutInputLayout, @NonNull Button smsButton) {
    this.rootView = rootView;
    this.emailButton = emailButton;
    this.rutInput = rutInput;
    this.rutInputLayout = rutInputLayout;
    this.smsButton = smsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; with attachToParent true, a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.forgot_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, which is what the error after the block reports.
    missingId: {
      id = R.id.email_button;
      Button emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.rut_input;
      // findChildViewById searches each child of the root and that child's descendants, returning
      // the first match, so rut_input can sit inside rut_input_layout and still be bound directly;
      // the root itself is never matched.
      RutInput rutInput = ViewBindings.findChildViewById(rootView, id);
      if (rutInput == null) {
        break missingId;
      }

      id = R.id.rut_input_layout;
      // Checked after rut_input, so if both are missing the error names rut_input, not
      // rut_input_layout.
      TextInputLayout rutInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (rutInputLayout == null) {
        break missingId;
      }

      id = R.id.sms_button;
      Button smsButton = ViewBindings.findChildViewById(rootView, id);
      if (smsButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ForgotPasswordFragmentBinding((ConstraintLayout) rootView, emailButton, rutInput, rutInputLayout, smsButton);
    }
    // Reached only by a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
