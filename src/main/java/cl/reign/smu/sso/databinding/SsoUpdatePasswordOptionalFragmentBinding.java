/*
 * Binds the optional password-update screen, rooted in a CoordinatorLayout, to typed fields for
 * its top app bar, error view, submit button and nested password-entry layout. inflate inflates
 * the layout and hands the root to bind, and bind can also be called on a view inflated elsewhere.
 * Lookups run enter_password, errorView, submit_button, topAppBar. The first id not found ends
 * binding with an exception naming that id.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;
import cl.reign.smu.sso.ui.view.ErrorView;

import com.google.android.material.appbar.MaterialToolbar;

public final class SsoUpdatePasswordOptionalFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built from the view with id enter_password by SsoEnterPasswordLayoutBinding.bind, which may
   * throw for its own missing children before the remaining lookups here run.
   */
  @NonNull
  public final SsoEnterPasswordLayoutBinding enterPassword;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final MaterialToolbar topAppBar;

  private SsoUpdatePasswordOptionalFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SsoEnterPasswordLayoutBinding enterPassword, @NonNull ErrorView errorView,
      @NonNull Button submitButton, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.enterPassword = enterPassword;
    this.errorView = errorView;
    this.submitButton = submitButton;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoUpdatePasswordOptionalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoUpdatePasswordOptionalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that one bind path serves both cases. When attachToParent is true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.sso_update_password_optional_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoUpdatePasswordOptionalFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the shared failure path below can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.enter_password;
      View enterPassword = ViewBindings.findChildViewById(rootView, id);
      if (enterPassword == null) {
        break missingId;
      }
      SsoEnterPasswordLayoutBinding enterPasswordBinding = SsoEnterPasswordLayoutBinding.bind(enterPassword);

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CoordinatorLayout.
      return new SsoUpdatePasswordOptionalFragmentBinding((CoordinatorLayout) rootView,
          enterPasswordBinding, errorView, submitButton, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
