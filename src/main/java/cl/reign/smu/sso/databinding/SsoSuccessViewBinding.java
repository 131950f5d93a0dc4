/*
 * Binds sso_success_view, a ScrollView-rooted screen with title, subtitle, icon, confirm button
 * and retry label, plus two included layouts wrapped in their own bindings. bind resolves the
 * views in a fixed order. For info_layout and social_layout it finds the included root and passes
 * it to SsoAccountsInfoBinding.bind and SsoSocialNetworksLayoutBinding.bind. Nested views are
 * reached through infoLayout and socialLayout, for example socialLayout.loginWithGoogle.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;

public final class SsoSuccessViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SsoAccountsInfoBinding infoLayout;

  @NonNull
  public final TextView retryLabel;

  @NonNull
  public final SsoSocialNetworksLayoutBinding socialLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private SsoSuccessViewBinding(@NonNull ScrollView rootView, @NonNull Button confirmButton,
      @NonNull AppCompatImageView icon, @NonNull SsoAccountsInfoBinding infoLayout,
      @NonNull TextView retryLabel, @NonNull SsoSocialNetworksLayoutBinding socialLayout,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.icon = icon;
    this.infoLayout = infoLayout;
    this.retryLabel = retryLabel;
    this.socialLayout = socialLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the ScrollView itself. Attaching happens below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.sso_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoSuccessViewBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, id still holds the id that was sought, and the shared path below throws
    // naming it.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_layout;
      View infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      // Any exception raised by this nested bind propagates out of this method, and the later
      // lookups are not run.
      SsoAccountsInfoBinding binding_infoLayout = SsoAccountsInfoBinding.bind(infoLayout);

      id = R.id.retry_label;
      TextView retryLabel = ViewBindings.findChildViewById(rootView, id);
      if (retryLabel == null) {
        break missingId;
      }

      id = R.id.social_layout;
      View socialLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLayout == null) {
        break missingId;
      }
      // The social layout binding applies its own checks: a missing login image throws from there
      // with that image's id, and an include root that is not a ConstraintLayout fails its cast.
      SsoSocialNetworksLayoutBinding binding_socialLayout = SsoSocialNetworksLayoutBinding.bind(socialLayout);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ScrollView; otherwise this cast throws ClassCastException.
      return new SsoSuccessViewBinding((ScrollView) rootView, confirmButton, icon,
          binding_infoLayout, retryLabel, binding_socialLayout, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
