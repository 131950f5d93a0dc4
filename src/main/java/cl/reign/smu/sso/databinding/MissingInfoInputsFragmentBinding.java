/*
 * Holds the missing_info_inputs_fragment tree: a continue button and three input pairs, each an
 * edit text and its TextInputLayout, for email, last name and name. bind looks up all seven views
 * and builds the holder only when every one is found. Otherwise it throws NullPointerException
 * naming the first absent id. Each edit text is a field of its own, so callers read text and set
 * errors without going through the layouts.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of missing_info_inputs_fragment: one input per missing field.
 */
public final class MissingInfoInputsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  /**
   * Private; only bind calls it, with views already checked to be non-null.
   */
  private MissingInfoInputsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueButton, @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText lastNameInput, @NonNull TextInputLayout lastNameInputLayout, @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameInputLayout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.lastNameInput = lastNameInput;
    this.lastNameInputLayout = lastNameInputLayout;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingInfoInputsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingInfoInputsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; when attachToParent is true, the view is added by
    // hand and the parent must not be null.
    View root = inflater.inflate(R.layout.missing_info_inputs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingInfoInputsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is continue_button, email_input, email_input_layout, last_name_input,
    // last_name_input_layout, name_input, name_input_layout. Example: if email_input_layout and
    // name_input are both missing, the error names email_input_layout because it is checked first.
    missingId: {
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.email_input;
      // Each edit text is looked up by its own id, separately from its layout, so both ids of a
      // pair must exist for binding to succeed.
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      // Looked up only once both email views are found; the same pattern repeats for the name
      // pair.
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new MissingInfoInputsFragmentBinding((ConstraintLayout) rootView, continueButton, emailInput, emailInputLayout, lastNameInput, lastNameInputLayout, nameInput, nameInputLayout);
    }
    // id still holds the id whose lookup failed, which becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
