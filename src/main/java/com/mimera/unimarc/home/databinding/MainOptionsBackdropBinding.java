/*
 * Binds the views of the main_options_backdrop layout to typed fields, so callers reach them
 * without id lookups. Either inflate method creates the layout and hands its root to bind. bind
 * can also wrap a view tree inflated elsewhere: it finds each required child by id, casts the root
 * to LinearLayout and builds the final-field holder. A child that cannot be found ends binding
 * with a NullPointerException naming its resource id.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.util.view.CustomizationLevel;
import com.mimera.unimarc.home.util.view.ProfileView;

public final class MainOptionsBackdropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomizationLevel level;

  @NonNull
  public final ProfileView profile;

  @NonNull
  public final LinearLayout profileSummary;

  private MainOptionsBackdropBinding(@NonNull LinearLayout rootView,
      @NonNull CustomizationLevel level, @NonNull ProfileView profile,
      @NonNull LinearLayout profileSummary) {
    this.rootView = rootView;
    this.level = level;
    this.profile = profile;
    this.profileSummary = profileSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainOptionsBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainOptionsBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and attaching is done by hand below, so the returned root is
    // the inflated view rather than parent. When attachToParent is true, parent must not be null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main_options_backdrop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainOptionsBackdropBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.level;
      CustomizationLevel level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.profile;
      ProfileView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // profileSummary is the root view itself, so this field and getRoot() return the same
      // LinearLayout object.
      LinearLayout profileSummary = (LinearLayout) rootView;

      return new MainOptionsBackdropBinding((LinearLayout) rootView, level, profile,
          profileSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
