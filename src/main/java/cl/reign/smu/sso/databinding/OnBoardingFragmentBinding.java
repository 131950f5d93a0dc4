/*
 * Holds the on_boarding_fragment tree: a RecyclerView carousel, its PagerIndicator dots, and the
 * guest, sign-in and sign-up buttons. bind looks up the five children in that order and builds the
 * holder only when all are present. A missing one throws NullPointerException naming its id.
 * Nothing here connects the dots to the carousel or attaches an adapter; the holder only hands
 * back the views.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;
import cl.reign.smu.sso.ui.onboarding.util.indicator.PagerIndicator;

/**
 * Holds the views of on_boarding_fragment: the carousel, its page dots and the entry buttons.
 */
public final class OnBoardingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView carousel;

  @NonNull
  public final PagerIndicator dots;

  @NonNull
  public final Button enterAsGuest;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Button signUpButton;

  private OnBoardingFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView carousel, @NonNull PagerIndicator dots, @NonNull Button enterAsGuest, @NonNull Button signInButton, @NonNull Button signUpButton) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.dots = dots;
    this.enterAsGuest = enterAsGuest;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching is done by hand
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.on_boarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Example: if dots is absent, carousel is found, id becomes R.id.dots, and the break leads to
    // an exception naming dots.
    missingId: {
      id = R.id.carousel;
      // No adapter is set here; the holder only returns the RecyclerView as found.
      RecyclerView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.dots;
      // Assigning to PagerIndicator throws ClassCastException if the view with id dots is of
      // another class; that error is separate from the missing-view one.
      PagerIndicator dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.enter_as_guest;
      Button enterAsGuest = ViewBindings.findChildViewById(rootView, id);
      if (enterAsGuest == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      // R.id.sign_up_button is the same constant LoginFragmentBinding looks up; each lookup is
      // scoped to its own root, so the two layouts do not collide.
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new OnBoardingFragmentBinding((ConstraintLayout) rootView, carousel, dots, enterAsGuest, signInButton, signUpButton);
    }
    // Reached only by a break, with id naming the first of the five lookups that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
