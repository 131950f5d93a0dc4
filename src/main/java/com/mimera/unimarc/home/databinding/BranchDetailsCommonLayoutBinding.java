/*
 * Binds a RelativeLayout-rooted layout showing name, hours and distance text, a LinearLayout
 * around the distance, and a divider view. Besides being inflated on its own through the inflate
 * overloads, it has bind called by BranchDetailsNearestLayoutBinding on the view found under the
 * details id. The same five lookups and the RelativeLayout cast therefore apply to that nested
 * view. Any absent id ends the lookup and is reported by its full resource name.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class BranchDetailsCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout distanceWrapper;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView name;

  private BranchDetailsCommonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView distance, @NonNull LinearLayout distanceWrapper, @NonNull View divider,
      @NonNull TextView hours, @NonNull TextView name) {
    this.rootView = rootView;
    this.distance = distance;
    this.distanceWrapper = distanceWrapper;
    this.divider = divider;
    this.hours = hours;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchDetailsCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchDetailsCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.branch_details_common_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true parent must be non-null, or addView throws a
      // NullPointerException; the view was inflated detached, so it gets parent's layout params
      // without being added twice.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchDetailsCommonLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceWrapper;
      LinearLayout distanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (distanceWrapper == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as a plain View, so any view class carrying the divider id satisfies this lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout, including a details view reached from the
      // nearest-branch layout, fails here with ClassCastException after all lookups pass.
      return new BranchDetailsCommonLayoutBinding((RelativeLayout) rootView, distance,
          distanceWrapper, divider, hours, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
