/*
 * Binds sso_social_networks_layout, exposing three image views for Apple, Facebook and Google
 * sign-in. The success view binds this layout as its social_layout include through bind, while the
 * inflate overloads serve standalone use. bind requires all three ids under the root.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;

public final class SsoSocialNetworksLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView loginWithApple;

  @NonNull
  public final AppCompatImageView loginWithFacebook;

  @NonNull
  public final AppCompatImageView loginWithGoogle;

  private SsoSocialNetworksLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView loginWithApple, @NonNull AppCompatImageView loginWithFacebook,
      @NonNull AppCompatImageView loginWithGoogle) {
    this.rootView = rootView;
    this.loginWithApple = loginWithApple;
    this.loginWithFacebook = loginWithFacebook;
    this.loginWithGoogle = loginWithGoogle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoSocialNetworksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoSocialNetworksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds by hand, which keeps root equal to this layout's own root.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.sso_social_networks_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoSocialNetworksLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id naming that view. For example, a
    // missing login_with_google is reported after both other images are found.
    missingId: {
      id = R.id.login_with_apple;
      AppCompatImageView loginWithApple = ViewBindings.findChildViewById(rootView, id);
      if (loginWithApple == null) {
        break missingId;
      }

      id = R.id.login_with_facebook;
      AppCompatImageView loginWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginWithFacebook == null) {
        break missingId;
      }

      id = R.id.login_with_google;
      AppCompatImageView loginWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginWithGoogle == null) {
        break missingId;
      }

      // When bound through an include, the included root itself must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new SsoSocialNetworksLayoutBinding((ConstraintLayout) rootView, loginWithApple,
          loginWithFacebook, loginWithGoogle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
