/*
 * Binds one item of the highlight carousel: a LinearLayout root with a ShapeableImageView exposed
 * as highlightImage. Both inflate overloads end in bind, which resolves highlight_image once at
 * creation. After that the view is read from the field.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mimera.unimarc.home.R;

public final class HighlightCarrouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView highlightImage;

  private HighlightCarrouselItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView highlightImage) {
    this.rootView = rootView;
    this.highlightImage = highlightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightCarrouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightCarrouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params built for that parent without adding
    // it; the branch below attaches it only when asked.
    View root = inflater.inflate(R.layout.highlight_carrousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightCarrouselItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.highlight_image;
      ShapeableImageView highlightImage = ViewBindings.findChildViewById(rootView, id);
      if (highlightImage == null) {
        break missingId;
      }

      // Reached only after highlightImage is found; the root must be a LinearLayout for the cast
      // to pass.
      return new HighlightCarrouselItemBinding((LinearLayout) rootView, highlightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
