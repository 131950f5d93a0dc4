/*
 * Binds the username form screen. Its CoordinatorLayout root holds a continue button, three
 * FormInput fields for first, last and user name, a title, a checkbox with its own text view, and
 * two LinearLayouts. bind looks up the nine children in the fixed order btnContinue, first_name,
 * infoCover, last_name, mainTitle, useUsername, useUsernameText, user_name, usernameHolder, and
 * stops at the first one missing. The private constructor runs only when all nine are found, so
 * every public field of a built binding refers to a view found under the root.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.Button;
import com.mimera.core.util.view.FormInput;
import com.mimera.core.util.view.TitleView;
import com.mimera.unimarc.home.R;

public final class FragmentUsernameBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final FormInput firstName;

  @NonNull
  public final LinearLayout infoCover;

  @NonNull
  public final FormInput lastName;

  @NonNull
  public final TitleView mainTitle;

  /**
   * useUsername and useUsernameText are separate views, each resolved on its own, so both ids must
   * exist in the layout.
   */
  @NonNull
  public final CheckBox useUsername;

  @NonNull
  public final TextView useUsernameText;

  @NonNull
  public final FormInput userName;

  @NonNull
  public final LinearLayout usernameHolder;

  /**
   * Parameter order follows the lookup order in bind, which is sorted by layout id. Adding a view
   * means changing bind, this signature and the return call together.
   */
  private FragmentUsernameBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnContinue,
      @NonNull FormInput firstName, @NonNull LinearLayout infoCover, @NonNull FormInput lastName,
      @NonNull TitleView mainTitle, @NonNull CheckBox useUsername,
      @NonNull TextView useUsernameText, @NonNull FormInput userName,
      @NonNull LinearLayout usernameHolder) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.firstName = firstName;
    this.infoCover = infoCover;
    this.lastName = lastName;
    this.mainTitle = mainTitle;
    this.useUsername = useUsername;
    this.useUsernameText = useUsernameText;
    this.userName = userName;
    this.usernameHolder = usernameHolder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here. The root is attached afterwards only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsernameBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.first_name;
      FormInput firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.infoCover;
      LinearLayout infoCover = ViewBindings.findChildViewById(rootView, id);
      if (infoCover == null) {
        break missingId;
      }

      id = R.id.last_name;
      FormInput lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TitleView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.useUsername;
      CheckBox useUsername = ViewBindings.findChildViewById(rootView, id);
      if (useUsername == null) {
        break missingId;
      }

      id = R.id.useUsernameText;
      TextView useUsernameText = ViewBindings.findChildViewById(rootView, id);
      if (useUsernameText == null) {
        break missingId;
      }

      // user_name maps to the userName field. It is looked up after useUsernameText, so a layout
      // missing both reports useUsernameText.
      id = R.id.user_name;
      FormInput userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.usernameHolder;
      LinearLayout usernameHolder = ViewBindings.findChildViewById(rootView, id);
      if (usernameHolder == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is the last check; all nine children exist at this point.
      return new FragmentUsernameBinding((CoordinatorLayout) rootView, btnContinue, firstName,
          infoCover, lastName, mainTitle, useUsername, useUsernameText, userName, usernameHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
