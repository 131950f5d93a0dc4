/*
 * Wraps a layout that exposes no child views: inflate attaches the layout's views to the given
 * parent, and bind returns a binding whose root is that parent.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mimera.unimarc.home.R;

public final class BranchDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BranchDetailsLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.branch_details_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BranchDetailsLayoutBinding bind(@NonNull View rootView) {
    // bind does no lookup, so this null check is its only validation; any non-null view, of any
    // class, is accepted as root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BranchDetailsLayoutBinding(rootView);
  }
}
