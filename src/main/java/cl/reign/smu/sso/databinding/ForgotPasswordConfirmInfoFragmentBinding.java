/*
 * Holds the inflated forgot_password_confirm_info_fragment tree and exposes its root, its call,
 * confirm and switch buttons, and its message text. Both inflate overloads end in bind. bind looks
 * up the four children by id and builds the holder only when every one is found; otherwise it
 * throws NullPointerException naming the first id it could not find. The fields are final, so a
 * holder stays tied to the one tree it was bound from.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;

/**
 * Holds the views of forgot_password_confirm_info_fragment.
 */
public final class ForgotPasswordConfirmInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button callButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button switchButton;

  private ForgotPasswordConfirmInfoFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button callButton, @NonNull Button confirmButton, @NonNull TextView message, @NonNull Button switchButton) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.confirmButton = confirmButton;
    this.message = message;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordConfirmInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordConfirmInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the parent only
    // supplies layout params here; the view is added by hand below.
    View root = inflater.inflate(R.layout.forgot_password_confirm_info_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument inflate passes null with
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordConfirmInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path. id always holds the id last
    // tried, so the message names the missing view. Example: if call_button and confirm_button are
    // found but message is not, id is R.id.message at the break.
    missingId: {
      id = R.id.call_button;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.switch_button;
      Button switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new ForgotPasswordConfirmInfoFragmentBinding((ConstraintLayout) rootView, callButton, confirmButton, message, switchButton);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
