/*
 * Holds typed references to the text, Lottie animation view and linear layout of the
 * promotion-activation button, each found by id under a root view. inflate adds the layout's views
 * directly into a caller-supplied parent and then hands that same parent to bind, so the binding's
 * root is the parent itself rather than a new view. bind can also wrap a view tree that already
 * exists. A missing required view makes bind throw rather than return a partly filled binding.
 */
package cl.reign.unimarc.savingvisits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.unimarc.savingvisits.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivatePromotionButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView activateText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout buttonLayout;

  private ActivatePromotionButtonLayoutBinding(@NonNull View rootView,
      @NonNull TextView activateText, @NonNull LottieAnimationView animationView,
      @NonNull LinearLayout buttonLayout) {
    this.rootView = rootView;
    this.activateText = activateText;
    this.animationView = animationView;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivatePromotionButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and then looked up
    // beneath it; with no parent there would be nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activate_promotion_button_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivatePromotionButtonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activateText;
      TextView activateText = ViewBindings.findChildViewById(rootView, id);
      if (activateText == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      return new ActivatePromotionButtonLayoutBinding(rootView, activateText, animationView,
          buttonLayout);
    }
    // Turns the failing numeric id into its full resource name so the exception points at a layout
    // entry, e.g. one ending in id/animation_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
