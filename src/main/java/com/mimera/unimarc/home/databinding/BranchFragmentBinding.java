/*
 * Binds a CoordinatorLayout-rooted branch screen with an ImageView and a SearchBar. The inflate
 * overloads inflate the layout detached, optionally add it to parent, and pass the root to bind.
 * bind exposes the root twice, as getRoot and as the coordinatorlayout field. It then looks up
 * locateDevice and search_bar in that order, throwing a NullPointerException naming the first one
 * absent.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.branch.util.SearchBar;

public final class BranchFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorlayout;

  @NonNull
  public final ImageView locateDevice;

  @NonNull
  public final SearchBar searchBar;

  private BranchFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorlayout, @NonNull ImageView locateDevice,
      @NonNull SearchBar searchBar) {
    this.rootView = rootView;
    this.coordinatorlayout = coordinatorlayout;
    this.locateDevice = locateDevice;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.branch_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    CoordinatorLayout coordinatorlayout = (CoordinatorLayout) rootView;
    // The cast above runs before any lookup, so a root of another type throws ClassCastException
    // even when both child views are present.
    int id;
    missingId: {
      id = R.id.locateDevice;
      ImageView locateDevice = ViewBindings.findChildViewById(rootView, id);
      if (locateDevice == null) {
        break missingId;
      }

      // Reached only after locateDevice was found; with both absent the error names locateDevice.
      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new BranchFragmentBinding((CoordinatorLayout) rootView, coordinatorlayout, locateDevice,
          searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
