/*
 * Inflates edit_field_fragment and collects its continue button, two title texts and two FormInput
 * fields into one object. The inflate overloads route into bind, which resolves the five views one
 * after another. id is left on the current lookup, so a failure reports that view's resource name.
 * The binding is built only when all five are present.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mimera.core.util.view.FormInput;
import com.mimera.unimarc.home.R;

/**
 * Binds edit_field_fragment: titles, the generic and the phone input, and the continue button.
 */
public final class EditFieldFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final FormInput userIdLayout;

  @NonNull
  public final FormInput userIdLayoutPhone;

  /**
   * Only bind calls this constructor, so all five fields are non-null on any instance.
   */
  private EditFieldFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnContinue, @NonNull TextView mainTitle, @NonNull TextView title, @NonNull FormInput userIdLayout, @NonNull FormInput userIdLayoutPhone) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.mainTitle = mainTitle;
    this.title = title;
    this.userIdLayout = userIdLayout;
    this.userIdLayoutPhone = userIdLayoutPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFieldFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's own layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFieldFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attaching, when asked for, is a separate addView, so bind
    // still receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.edit_field_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFieldFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userIdLayout;
      FormInput userIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIdLayout == null) {
        break missingId;
      }

      // userIdLayoutPhone is looked up last, so it is reported only when the four views before it
      // exist.
      id = R.id.userIdLayoutPhone;
      FormInput userIdLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (userIdLayoutPhone == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root is a LinearLayout.
      return new EditFieldFragmentBinding((LinearLayout) rootView, btnContinue, mainTitle, title, userIdLayout, userIdLayoutPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
