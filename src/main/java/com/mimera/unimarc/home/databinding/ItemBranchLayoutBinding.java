/*
 * Wraps the item_branch_layout layout, whose root is itself a BranchDetailsView, so no child
 * lookups are made and the holder keeps only that root.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.branch.util.BranchDetailsView;

public final class ItemBranchLayoutBinding implements ViewBinding {
  @NonNull
  private final BranchDetailsView rootView;

  private ItemBranchLayoutBinding(@NonNull BranchDetailsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BranchDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBranchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBranchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_branch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBranchLayoutBinding bind(@NonNull View rootView) {
    // There is no id to report here, so a null root is rejected with a NullPointerException whose
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a BranchDetailsView throws ClassCastException from this cast.
    return new ItemBranchLayoutBinding((BranchDetailsView) rootView);
  }
}
