/*
 * Keeps the container screen's toolbar, error banner and content container in final fields. Both
 * inflate paths build the layout and pass its root to bind. bind looks up the three ids in a fixed
 * order and fails on the first one missing. getRoot hands back the root, which has to be a
 * ConstraintLayout for bind to succeed.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;
import cl.reign.smu.sso.ui.view.ErrorView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of sso_container_fragment: the toolbar, the error banner and the container the
 * flow's screens are placed in.
 */
public final class SsoContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final MaterialToolbar topAppBar;

  private SsoContainerFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull ErrorView errorView, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.container = container;
    this.errorView = errorView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. The root is added to
    // the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.sso_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoContainerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a jump out of the block leaves id naming the
    // view that failed.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // If container was found but errorView is absent, the break below leaves id equal to
      // R.id.errorView and the exception names that resource.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is some other view type.
      return new SsoContainerFragmentBinding((ConstraintLayout) rootView, container, errorView, topAppBar);
    }
    // getResourceName turns the int id into its resource name, so the error text shows the name
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
