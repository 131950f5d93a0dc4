/*
 * Binds sso_register_steps_fragment, a ScrollView-rooted screen with a ViewPager2 content area, a
 * CustomStepper, a constraint Barrier, continue and finish buttons, and sign-in label and button
 * views. The inflate overloads create the tree and end in bind. bind resolves seven views by id in
 * a fixed order and throws on the first one that is missing, so no field of a returned binding is
 * null.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cl.reign.smu.sso.R;
import cl.reign.smu.sso.ui.register.util.CustomStepper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SsoRegisterStepsFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A Barrier is a ConstraintLayout helper, but it is found by id like the visible views, so it
   * must be present in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ViewPager2 content;

  @NonNull
  public final FloatingActionButton continueButton;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final TextView signInButton;

  @NonNull
  public final TextView signInLabel;

  @NonNull
  public final CustomStepper steps;

  private SsoRegisterStepsFragmentBinding(@NonNull ScrollView rootView, @NonNull Barrier barrier,
      @NonNull ViewPager2 content, @NonNull FloatingActionButton continueButton,
      @NonNull Button finishButton, @NonNull TextView signInButton, @NonNull TextView signInLabel,
      @NonNull CustomStepper steps) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.content = content;
    this.continueButton = continueButton;
    this.finishButton = finishButton;
    this.signInButton = signInButton;
    this.signInLabel = signInLabel;
    this.steps = steps;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoRegisterStepsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is unattached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoRegisterStepsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this screen's ScrollView; attaching is done by hand. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sso_register_steps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoRegisterStepsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // After a failed check, id still holds the id that was sought, so the thrown message names it.
    // For example, a layout missing finish_button gets past barrier, content and continue_button
    // and reports finish_button.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content;
      ViewPager2 content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continue_button;
      FloatingActionButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      TextView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_label;
      TextView signInLabel = ViewBindings.findChildViewById(rootView, id);
      if (signInLabel == null) {
        break missingId;
      }

      id = R.id.steps;
      CustomStepper steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      // The layout root must be a ScrollView; any other type fails this cast with
      // ClassCastException.
      return new SsoRegisterStepsFragmentBinding((ScrollView) rootView, barrier, content,
          continueButton, finishButton, signInButton, signInLabel, steps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
