/*
 * Holds typed references to the views of the accumulate_extra_fragment layout, whose root is a
 * LinearLayout holding a RecyclerView. Both inflate overloads end in bind. bind looks the
 * RecyclerView up by ID and either builds the holder or throws with the resource name of the
 * missing ID.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class AccumulateExtraFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accumulateOffers;

  private AccumulateExtraFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accumulateOffers) {
    this.rootView = rootView;
    this.accumulateOffers = accumulateOffers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccumulateExtraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccumulateExtraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use the parent for layout
    // params without adding the view. Attaching is done by hand, so bind always receives the
    // inflated root. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.accumulate_extra_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccumulateExtraFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accumulateOffers;
      RecyclerView accumulateOffers = ViewBindings.findChildViewById(rootView, id);
      if (accumulateOffers == null) {
        break missingId;
      }

      return new AccumulateExtraFragmentBinding((LinearLayout) rootView, accumulateOffers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
