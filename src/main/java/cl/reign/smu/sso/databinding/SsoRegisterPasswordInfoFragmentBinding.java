/*
 * Binds sso_register_password_info_fragment, which nests the enter-password layout under
 * password_layout alongside a terms switch and its text. bind resolves password_layout first and
 * hands that view to SsoEnterPasswordLayoutBinding.bind. The nested password fields are therefore
 * reached through passwordLayout rather than as direct fields here.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SsoRegisterPasswordInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SsoEnterPasswordLayoutBinding passwordLayout;

  @NonNull
  public final SwitchMaterial tos;

  @NonNull
  public final TextView tosText;

  private SsoRegisterPasswordInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SsoEnterPasswordLayoutBinding passwordLayout, @NonNull SwitchMaterial tos,
      @NonNull TextView tosText) {
    this.rootView = rootView;
    this.passwordLayout = passwordLayout;
    this.tos = tos;
    this.tosText = tosText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoRegisterPasswordInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoRegisterPasswordInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root as the fragment's own view. Passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sso_register_password_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoRegisterPasswordInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.password_layout;
      View passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      // The nested bind runs its own checks, so a missing view inside the included layout throws
      // from there with that inner id, before tos and tos_text are looked up. It also requires the
      // included root to be a ConstraintLayout.
      SsoEnterPasswordLayoutBinding binding_passwordLayout = SsoEnterPasswordLayoutBinding.bind(passwordLayout);

      id = R.id.tos;
      SwitchMaterial tos = ViewBindings.findChildViewById(rootView, id);
      if (tos == null) {
        break missingId;
      }

      id = R.id.tos_text;
      TextView tosText = ViewBindings.findChildViewById(rootView, id);
      if (tosText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new SsoRegisterPasswordInfoFragmentBinding((ConstraintLayout) rootView,
          binding_passwordLayout, tos, tosText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
