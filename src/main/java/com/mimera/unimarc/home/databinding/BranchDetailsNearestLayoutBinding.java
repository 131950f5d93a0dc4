/*
 * Binds a nearest-branch layout holding an address TextView, a Button and a nested details view.
 * inflate attaches the layout's views to parent and binds parent. bind resolves address, then
 * finds the details view and hands it to BranchDetailsCommonLayoutBinding.bind, then resolves
 * indications. The nested binding is stored in place of the raw view, giving typed access to its
 * name, hours and distance fields.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.Button;
import com.mimera.unimarc.home.R;

public final class BranchDetailsNearestLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final BranchDetailsCommonLayoutBinding details;

  @NonNull
  public final Button indications;

  private BranchDetailsNearestLayoutBinding(@NonNull View rootView, @NonNull TextView address,
      @NonNull BranchDetailsCommonLayoutBinding details, @NonNull Button indications) {
    this.rootView = rootView;
    this.address = address;
    this.details = details;
    this.indications = indications;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchDetailsNearestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.branch_details_nearest_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BranchDetailsNearestLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.details;
      View details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      // A view missing inside details makes the nested bind throw its own NullPointerException
      // with that inner id, before indications is looked up; a details view that is not a
      // RelativeLayout throws ClassCastException here.
      BranchDetailsCommonLayoutBinding binding_details = BranchDetailsCommonLayoutBinding.bind(details);

      id = R.id.indications;
      // Button here is the core package's view class, not android.widget.Button.
      Button indications = ViewBindings.findChildViewById(rootView, id);
      if (indications == null) {
        break missingId;
      }

      return new BranchDetailsNearestLayoutBinding(rootView, address, binding_details, indications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
