/*
 * Holds typed references to an image view and a chip found inside a parent view that the layout
 * has been inflated into. inflate adds the layout's views to the given parent and then calls bind
 * on that same parent, so getRoot returns the caller's parent rather than a new view. bind looks
 * up each child id in turn and throws a NullPointerException naming the first one that is absent.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.mimera.unimarc.home.R;

public final class BenefitImageLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageBenefit;

  @NonNull
  public final Chip type;

  private BenefitImageLayoutBinding(@NonNull View rootView, @NonNull ImageView imageBenefit,
      @NonNull Chip type) {
    this.rootView = rootView;
    this.imageBenefit = imageBenefit;
    this.type = type;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater call attaches the inflated views to parent, which is why
    // binding runs on parent itself and not on a returned view.
    inflater.inflate(R.layout.benefit_image_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BenefitImageLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageBenefit;
      ImageView imageBenefit = ViewBindings.findChildViewById(rootView, id);
      if (imageBenefit == null) {
        break missingId;
      }

      id = R.id.type;
      Chip type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new BenefitImageLayoutBinding(rootView, imageBenefit, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
