/*
 * Wraps the inflated password-update alert layout, whose root is a ScrollView, and exposes its
 * confirm button, outlined negative button, remaining-days text and nested header as typed fields.
 * inflate inflates the layout and hands the root to bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up each child by id in a fixed order and builds the header's own
 * binding from the header view. If an id cannot be found, bind fails with the resource name of the
 * first such id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;
import cl.reign.smu.sso.ui.view.OutlinedButton;

public final class SsoUpdatePasswordAlertFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final SsoUpdatePasswordHeaderLayoutBinding header;

  @NonNull
  public final OutlinedButton negativeButton;

  @NonNull
  public final TextView remainingDays;

  private SsoUpdatePasswordAlertFragmentBinding(@NonNull ScrollView rootView,
      @NonNull Button confirmButton, @NonNull SsoUpdatePasswordHeaderLayoutBinding header,
      @NonNull OutlinedButton negativeButton, @NonNull TextView remainingDays) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.header = header;
    this.negativeButton = negativeButton;
    this.remainingDays = remainingDays;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoUpdatePasswordAlertFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoUpdatePasswordAlertFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a parent, when given, only supplies layout parameters, and
    // both cases then go through the same bind path. With attachToParent true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.sso_update_password_alert_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoUpdatePasswordAlertFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so a break out of this block reports
    // exactly the first missing view. The lookups run confirm_button, header, negative_button,
    // remaining_days.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      SsoUpdatePasswordHeaderLayoutBinding headerBinding = SsoUpdatePasswordHeaderLayoutBinding.bind(header);

      id = R.id.negative_button;
      OutlinedButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.remaining_days;
      TextView remainingDays = ViewBindings.findChildViewById(rootView, id);
      if (remainingDays == null) {
        break missingId;
      }

      return new SsoUpdatePasswordAlertFragmentBinding((ScrollView) rootView, confirmButton,
          headerBinding, negativeButton, remainingDays);
    }
    // getResourceName returns the package:type/entry form, so a layout without remaining_days
    // yields a message ending in ":id/remaining_days".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
