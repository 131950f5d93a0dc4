/*
 * Binds the banner image and text of the microcopy_layout layout to typed fields. inflate creates
 * the layout and passes its root to bind, which looks up both children by id, casts the root to
 * LinearLayout and returns a holder with final fields. Lookups run banner first, then text, and
 * the first one missing stops binding with a NullPointerException naming its id.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class MicrocopyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView microcopyText;

  private MicrocopyLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner,
      @NonNull TextView microcopyText) {
    this.rootView = rootView;
    this.banner = banner;
    this.microcopyText = microcopyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicrocopyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicrocopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflated view, not parent, is returned as root. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.microcopy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicrocopyLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.microcopy_text;
      TextView microcopyText = ViewBindings.findChildViewById(rootView, id);
      if (microcopyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new MicrocopyLayoutBinding((LinearLayout) rootView, banner, microcopyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
