/*
 * Maps the views of branch_full_details_layout to typed fields: inflate adds the layout's content
 * directly to a parent the caller must supply, then bind looks up the address text, the
 * BranchDetailsView, the location Button and the schedule LinearLayout beneath that parent. The
 * constructor is private, so instances come only from inflate or bind. If any view is absent, bind
 * throws a NullPointerException naming it.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.Button;
import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.branch.util.BranchDetailsView;

public final class BranchFullDetailsLayoutBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was given to bind; it is never cast, so
   * any View can serve as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final BranchDetailsView branchDetails;

  @NonNull
  public final Button locationIcon;

  @NonNull
  public final LinearLayout schedule;

  private BranchFullDetailsLayoutBinding(@NonNull View rootView, @NonNull TextView address,
      @NonNull BranchDetailsView branchDetails, @NonNull Button locationIcon,
      @NonNull LinearLayout schedule) {
    this.rootView = rootView;
    this.address = address;
    this.branchDetails = branchDetails;
    this.locationIcon = locationIcon;
    this.schedule = schedule;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchFullDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is always added to the parent itself, so a null parent is rejected here rather
    // than failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so bind has to search parent and not the inflated result.
    inflater.inflate(R.layout.branch_full_details_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BranchFullDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching and a miss breaks out at once, so on leaving the
    // block id names the first view that was not found.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.branchDetails;
      BranchDetailsView branchDetails = ViewBindings.findChildViewById(rootView, id);
      if (branchDetails == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      Button locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.schedule;
      LinearLayout schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      return new BranchFullDetailsLayoutBinding(rootView, address, branchDetails, locationIcon,
          schedule);
    }
    // Reached only through a break. If address and branchDetails are found but locationIcon is
    // not, id is R.id.locationIcon and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
