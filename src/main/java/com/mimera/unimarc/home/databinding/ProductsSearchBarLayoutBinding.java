/*
 * Binds products_search_bar_layout into a required parent, which becomes the root. inflate
 * attaches the layout's children to the parent, then bind finds the TextInputLayout by
 * R.id.searchTextField or throws with that id's resource name.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mimera.unimarc.home.R;

public final class ProductsSearchBarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputLayout searchTextField;

  private ProductsSearchBarLayoutBinding(@NonNull View rootView, @NonNull TextInputLayout searchTextField) {
    this.rootView = rootView;
    this.searchTextField = searchTextField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check because attaching and binding both rely on parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent through the two-argument inflate.
    inflater.inflate(R.layout.products_search_bar_layout, parent);
    // Binds against parent, so getRoot later returns the caller's ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ProductsSearchBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchTextField;
      // Single lookup, so a failure always names searchTextField.
      TextInputLayout searchTextField = ViewBindings.findChildViewById(rootView, id);
      if (searchTextField == null) {
        break missingId;
      }

      return new ProductsSearchBarLayoutBinding(rootView, searchTextField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
