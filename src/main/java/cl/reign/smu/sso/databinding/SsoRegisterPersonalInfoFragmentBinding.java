/*
 * Holds typed references to the sso_register_personal_info_fragment views: name, last name and a
 * RutInput, each paired with a TextInputLayout. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent, and then bind it. bind looks up the six views in a
 * fixed order and throws on the first one that is absent, so a returned instance has every field
 * non-null.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;
import cl.reign.smu.sso.ui.login.view.RutInput;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SsoRegisterPersonalInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final RutInput rut;

  @NonNull
  public final TextInputLayout rutInputLayout;

  private SsoRegisterPersonalInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText lastNameInput, @NonNull TextInputLayout lastNameInputLayout,
      @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameInputLayout,
      @NonNull RutInput rut, @NonNull TextInputLayout rutInputLayout) {
    this.rootView = rootView;
    this.lastNameInput = lastNameInput;
    this.lastNameInputLayout = lastNameInputLayout;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.rut = rut;
    this.rutInputLayout = rutInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoRegisterPersonalInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoRegisterPersonalInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the fragment's own view. When attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.sso_register_personal_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoRegisterPersonalInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to the view just sought. For instance, a
    // layout without name_input_layout yields a message naming that resource, and rut is never
    // looked up.
    missingId: {
      id = R.id.last_name_input;
      TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.last_name_input_layout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.rut;
      // The lookup result is cast to RutInput on assignment, so a view of another type under this
      // id throws ClassCastException instead of taking the missing-id path.
      RutInput rut = ViewBindings.findChildViewById(rootView, id);
      if (rut == null) {
        break missingId;
      }

      id = R.id.rut_input_layout;
      TextInputLayout rutInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (rutInputLayout == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout throws ClassCastException at this cast.
      return new SsoRegisterPersonalInfoFragmentBinding((ConstraintLayout) rootView, lastNameInput,
          lastNameInputLayout, nameInput, nameInputLayout, rut, rutInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
