/*
 * Holds the forgot_password_pin_fragment tree, whose FrameLayout root contains
 * pin_fragment_container, the only child looked up. bind returns a holder when that container
 * exists and otherwise throws NullPointerException naming its id.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;

/**
 * Holds the view of forgot_password_pin_fragment: the container the PIN fragment is placed in.
 */
public final class ForgotPasswordPinFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pinFragmentContainer;

  private ForgotPasswordPinFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout pinFragmentContainer) {
    this.rootView = rootView;
    this.pinFragmentContainer = pinFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, when requested, is done by hand next.
    View root = inflater.inflate(R.layout.forgot_password_pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordPinFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pin_fragment_container;
      // The root itself is never matched by this lookup, so the container must be a view of its
      // own below the root, even though both are FrameLayouts.
      FrameLayout pinFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinFragmentContainer == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout or this cast throws ClassCastException.
      return new ForgotPasswordPinFragmentBinding((FrameLayout) rootView, pinFragmentContainer);
    }
    // With a single lookup, id here is always R.id.pin_fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
