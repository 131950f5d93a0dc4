/*
 * Binds five views of the my_coupons_filtered_fragment screen, plus its no_results view, to typed
 * fields over a CoordinatorLayout root. inflate creates the tree and passes its root to bind. bind
 * looks up each child by id in field order, turns the no_results view into a nested
 * NoResultsBinding, casts the root and builds the holder with final fields. Binding stops at the
 * first id not found with a NullPointerException naming it.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class MyCouponsFilteredFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout couponsHere;

  @NonNull
  public final TextView filterSortNumber;

  @NonNull
  public final LinearLayout filterText;

  @NonNull
  public final FrameLayout filtered;

  @NonNull
  public final LinearLayout filteredHolder;

  /**
   * Nested binding for the no_results view, created by bind through NoResultsBinding.bind rather
   * than holding the view directly.
   */
  @NonNull
  public final NoResultsBinding noResults;

  private MyCouponsFilteredFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout couponsHere, @NonNull TextView filterSortNumber,
      @NonNull LinearLayout filterText, @NonNull FrameLayout filtered,
      @NonNull LinearLayout filteredHolder, @NonNull NoResultsBinding noResults) {
    this.rootView = rootView;
    this.couponsHere = couponsHere;
    this.filterSortNumber = filterSortNumber;
    this.filterText = filterText;
    this.filtered = filtered;
    this.filteredHolder = filteredHolder;
    this.noResults = noResults;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCouponsFilteredFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCouponsFilteredFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the manual addView keeps the inflated CoordinatorLayout as
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_coupons_filtered_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCouponsFilteredFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Order matters for the error message: with filterText and no_results both missing, the error
    // names filterText, because it is checked first.
    missingId: {
      id = R.id.couponsHere;
      LinearLayout couponsHere = ViewBindings.findChildViewById(rootView, id);
      if (couponsHere == null) {
        break missingId;
      }

      id = R.id.filterSortNumber;
      TextView filterSortNumber = ViewBindings.findChildViewById(rootView, id);
      if (filterSortNumber == null) {
        break missingId;
      }

      id = R.id.filterText;
      LinearLayout filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.filtered;
      FrameLayout filtered = ViewBindings.findChildViewById(rootView, id);
      if (filtered == null) {
        break missingId;
      }

      id = R.id.filteredHolder;
      LinearLayout filteredHolder = ViewBindings.findChildViewById(rootView, id);
      if (filteredHolder == null) {
        break missingId;
      }

      id = R.id.no_results;
      View noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }
      // Called only after no_results is known to be present, so NoResultsBinding.bind never
      // receives null from this path.
      NoResultsBinding binding2 = NoResultsBinding.bind(noResults);

      // The root cast runs last, after all lookups, so a root that is not a CoordinatorLayout
      // fails with ClassCastException only once every child was found.
      return new MyCouponsFilteredFragmentBinding((CoordinatorLayout) rootView, couponsHere,
          filterSortNumber, filterText, filtered, filteredHolder, binding2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
