/*
 * Wraps no_results: a LinearLayout root with a nested LinearLayout oopsNoneFiltered that bind
 * finds by id. The inflate overloads create the tree and delegate to bind.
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

import com.mimera.unimarc.home.R;

public final class NoResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout oopsNoneFiltered;

  private NoResultsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout oopsNoneFiltered) {
    this.rootView = rootView;
    this.oopsNoneFiltered = oopsNoneFiltered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation; the parent only supplies layout params, and attaching with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Single lookup, so a failure always reports oopsNoneFiltered.
      id = R.id.oopsNoneFiltered;
      LinearLayout oopsNoneFiltered = ViewBindings.findChildViewById(rootView, id);
      if (oopsNoneFiltered == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new NoResultsBinding((LinearLayout) rootView, oopsNoneFiltered);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
