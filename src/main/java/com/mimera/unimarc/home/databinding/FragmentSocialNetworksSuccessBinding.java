/*
 * Binds the social-networks success screen, a ScrollView root with five required children: two
 * buttons, an icon image, and title and subtitle text views. bind resolves them in the order
 * confirm_button, icon, neutral_button, subtitle, title, and stops at the first one not found. The
 * exception therefore names the earliest absent view in that order. The constructor is private, so
 * an instance exists only once all five lookups have succeeded.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mimera.core.util.view.Button;
import com.mimera.unimarc.home.R;

public final class FragmentSocialNetworksSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This Button is the project's own view type, not android.widget.Button; neutralButton below is
   * a MaterialButton.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialButton neutralButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentSocialNetworksSuccessBinding(@NonNull ScrollView rootView,
      @NonNull Button confirmButton, @NonNull AppCompatImageView icon,
      @NonNull MaterialButton neutralButton, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.icon = icon;
    this.neutralButton = neutralButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialNetworksSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialNetworksSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but left detached until the branch below decides
    // whether to add it.
    View root = inflater.inflate(R.layout.fragment_social_networks_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialNetworksSuccessBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.confirm_button;
      // Fields use camelCase while these layout ids use snake_case; for example, confirm_button
      // maps to confirmButton.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.neutral_button;
      MaterialButton neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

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

      // The ScrollView cast requires the layout's root element to be a ScrollView; any other root
      // raises ClassCastException after all child lookups pass.
      return new FragmentSocialNetworksSuccessBinding((ScrollView) rootView, confirmButton, icon,
          neutralButton, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
