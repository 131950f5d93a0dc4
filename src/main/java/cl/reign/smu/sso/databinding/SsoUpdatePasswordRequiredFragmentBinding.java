/*
 * Binds the required password-update screen: a ScrollView holding a header, the nested
 * password-entry layout, an error view and a submit button. inflate inflates the layout and passes
 * its root to bind. bind finds each child by id, turns the enter_password and header views into
 * their own bindings, and returns the assembled instance. The first id that cannot be found, in
 * the order enter_password, error_view, header, submit_button, ends binding with an exception that
 * names it.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;
import cl.reign.smu.sso.ui.view.ErrorView;

public final class SsoUpdatePasswordRequiredFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SsoEnterPasswordLayoutBinding enterPassword;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final SsoUpdatePasswordHeaderLayoutBinding header;

  @NonNull
  public final Button submitButton;

  private SsoUpdatePasswordRequiredFragmentBinding(@NonNull ScrollView rootView,
      @NonNull SsoEnterPasswordLayoutBinding enterPassword, @NonNull ErrorView errorView,
      @NonNull SsoUpdatePasswordHeaderLayoutBinding header, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.enterPassword = enterPassword;
    this.errorView = errorView;
    this.header = header;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoUpdatePasswordRequiredFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoUpdatePasswordRequiredFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. The inflater only uses the parent's layout
    // parameters, and the view is added here instead.
    View root = inflater.inflate(R.layout.sso_update_password_required_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoUpdatePasswordRequiredFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enter_password;
      View enterPassword = ViewBindings.findChildViewById(rootView, id);
      if (enterPassword == null) {
        break missingId;
      }
      // The nested bind runs right away, so a missing child inside the password-entry layout fails
      // here before error_view is even checked.
      SsoEnterPasswordLayoutBinding enterPasswordBinding = SsoEnterPasswordLayoutBinding.bind(enterPassword);

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding checks logo, subtitle and title itself. If any of them is missing, the
      // failure names that inner id, not header.
      SsoUpdatePasswordHeaderLayoutBinding headerBinding = SsoUpdatePasswordHeaderLayoutBinding.bind(header);

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new SsoUpdatePasswordRequiredFragmentBinding((ScrollView) rootView, enterPasswordBinding,
          errorView, headerBinding, submitButton);
    }
    // For example, a layout with no submit_button reaches here with id set to it, and the message
    // ends in ":id/submit_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
