/*
 * Binds benefit_details_fragment, a CoordinatorLayout screen that shows a benefit with an action
 * Button, a JustifyTextView description, a BenefitImage and a title TextView. The inflate
 * overloads inflate the layout, attach it to parent only on request, and pass the root to bind.
 * bind resolves the four children in the order actionButton, description, image, title and stops
 * at the first one missing.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.Button;
import com.mimera.core.util.view.JustifyTextView;
import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.benefitsclub.util.BenefitImage;

public final class BenefitDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the Button from com.mimera.core.util.view, not android.widget.Button, so its API is
   * that class's.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final JustifyTextView description;

  @NonNull
  public final BenefitImage image;

  @NonNull
  public final TextView title;

  private BenefitDetailsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull JustifyTextView description,
      @NonNull BenefitImage image, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.benefit_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking the view up, which lets the code after the block report the
    // failing ID. For example, if only image is missing, actionButton and description are found
    // and the exception names the image ID.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.description;
      JustifyTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      BenefitImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout at the top of the layout.
      return new BenefitDetailsFragmentBinding((CoordinatorLayout) rootView, actionButton,
          description, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
