/*
 * Binds address_fragment, a CoordinatorLayout screen holding a RecyclerView list and a Material
 * text input for searching. The no-parent inflate passes null and false. The other overload
 * inflates with the given parent for layout params and attaches by hand when asked. Both then hand
 * the root to bind, which looks up list and then search_bar_input.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.mimera.unimarc.home.R;

public final class AddressFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextInputEditText searchBarInput;

  private AddressFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView list,
      @NonNull TextInputEditText searchBarInput) {
    this.rootView = rootView;
    this.list = list;
    this.searchBarInput = searchBarInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned value is the layout's own root, not
    // parent; that root is what bind needs.
    View root = inflater.inflate(R.layout.address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_bar_input;
      TextInputEditText searchBarInput = ViewBindings.findChildViewById(rootView, id);
      if (searchBarInput == null) {
        break missingId;
      }

      return new AddressFragmentBinding((CoordinatorLayout) rootView, list, searchBarInput);
    }
    // Reached after a break, with id holding list if the list was missing, or search_bar_input if
    // only the input was.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
