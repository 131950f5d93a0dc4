/*
 * Keeps the PIN screen's four child views in final fields so callers reach them without looking
 * them up again. Both inflate paths build the layout and pass its root to bind. bind resolves each
 * id in turn and throws, naming the first view it cannot find. getRoot returns that same root,
 * which must be a ConstraintLayout.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;
import cl.reign.smu.sso.ui.view.PinEntryEditText;

/**
 * Holds the views of pin_fragment: the PIN entry, its message and the resend countdown.
 */
public final class PinFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final PinEntryEditText pinInput;

  @NonNull
  public final TextView spamInfo;

  @NonNull
  public final TextView timerText;

  private PinFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message, @NonNull PinEntryEditText pinInput, @NonNull TextView spamInfo, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.message = message;
    this.pinInput = pinInput;
    this.spamInfo = spamInfo;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. The
    // root is added to the parent afterwards only when asked, and bind runs either way.
    View root = inflater.inflate(R.layout.pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared throw. id always holds the id
    // being looked up when the jump happens.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.pin_input;
      PinEntryEditText pinInput = ViewBindings.findChildViewById(rootView, id);
      if (pinInput == null) {
        break missingId;
      }

      id = R.id.spam_info;
      TextView spamInfo = ViewBindings.findChildViewById(rootView, id);
      if (spamInfo == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PinFragmentBinding((ConstraintLayout) rootView, message, pinInput, spamInfo, timerText);
    }
    // For example, if message is found but pin_input is not, id still holds R.id.pin_input, so the
    // message ends with that resource's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
