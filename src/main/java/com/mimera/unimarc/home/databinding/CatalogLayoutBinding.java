/*
 * Binds catalog_layout, whose root is a CoordinatorLayout, to a PdfPageController field and a
 * ViewPager field. inflate builds the layout detached, attaches it only on request, and passes the
 * new root to bind. bind finds both children by id and casts the root, so it fails on a missing
 * child or on a root of another type.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.catalog.view.PdfPageController;

public final class CatalogLayoutBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PdfPageController controller;

  @NonNull
  public final ViewPager pager;

  private CatalogLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PdfPageController controller, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.controller = controller;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching layout params; attachment is always
    // left to the step below.
    View root = inflater.inflate(R.layout.catalog_layout, parent, false);
    // Passing true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.controller;
      PdfPageController controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a
      // CoordinatorLayout.
      return new CatalogLayoutBinding((CoordinatorLayout) rootView, controller, pager);
    }
    // Reached when controller or pager is missing; id holds whichever was searched last, and
    // getResourceName turns it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
