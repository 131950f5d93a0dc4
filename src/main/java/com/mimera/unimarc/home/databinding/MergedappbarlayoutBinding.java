/*
 * Binds the mergedappbarlayout layout, whose views are inflated straight into a caller's
 * container, so that container becomes the root. inflate adds the views to parent and then binds
 * parent; bind throws a NullPointerException naming the id if the background child is absent.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class MergedappbarlayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  private MergedappbarlayoutBinding(@NonNull View rootView, @NonNull View background) {
    this.rootView = rootView;
    this.background = background;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergedappbarlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because parent is both the inflation target and
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mergedappbarlayout, parent);
    return bind(parent);
  }

  @NonNull
  public static MergedappbarlayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The root stays a plain View; after inflate it is the caller's parent container.
      return new MergedappbarlayoutBinding(rootView, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
