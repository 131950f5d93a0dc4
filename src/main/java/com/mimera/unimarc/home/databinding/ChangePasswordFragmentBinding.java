/*
 * Binds change_password_fragment, a CoordinatorLayout holding three FormInput fields for old, new
 * and confirmed passwords, a message TextView and a continue Button. inflate creates the layout
 * without attaching it, adds it to the parent only when asked, and passes it to bind. bind
 * resolves the five children by id in declaration order and casts the root, so the result always
 * refers to all five views or no binding is returned at all.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.Button;
import com.mimera.core.util.view.FormInput;
import com.mimera.unimarc.home.R;

public final class ChangePasswordFragmentBinding implements ViewBinding {
  /**
   * The root is stored with its concrete type so callers can use CoordinatorLayout methods without
   * a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final FormInput confirmPasswordLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final FormInput oldPasswordLayout;

  @NonNull
  public final FormInput passwordLayout;

  private ChangePasswordFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnContinue, @NonNull FormInput confirmPasswordLayout,
      @NonNull TextView message, @NonNull FormInput oldPasswordLayout,
      @NonNull FormInput passwordLayout) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.message = message;
    this.oldPasswordLayout = oldPasswordLayout;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent; the layout comes back detached and
    // attachToParent is forced to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, and the addView
    // below does the attach when requested.
    View root = inflater.inflate(R.layout.change_password_fragment, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only the earliest missing view
    // is reported even if several are absent.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.confirm_password_layout;
      FormInput confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.old_password_layout;
      FormInput oldPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      FormInput passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the cast fails with ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ChangePasswordFragmentBinding((CoordinatorLayout) rootView, btnContinue,
          confirmPasswordLayout, message, oldPasswordLayout, passwordLayout);
    }
    // If btnContinue resolves but confirm_password_layout does not, id is
    // R.id.confirm_password_layout and the exception text is the fixed prefix followed by that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
