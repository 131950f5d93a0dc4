/*
 * Binds a RecyclerView and a RecyclerViewCircleIndicator inside a parent view that the layout is
 * inflated into. inflate attaches the layout's views to parent and then binds parent itself, so
 * getRoot returns that parent. bind resolves list first and listIndicator second; the first absent
 * id ends the search, and its resource name goes into the thrown NullPointerException.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.RecyclerViewCircleIndicator;
import com.mimera.unimarc.home.R;

public final class BestOffersLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerViewCircleIndicator listIndicator;

  private BestOffersLayoutBinding(@NonNull View rootView, @NonNull RecyclerView list,
      @NonNull RecyclerViewCircleIndicator listIndicator) {
    this.rootView = rootView;
    this.list = list;
    this.listIndicator = listIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BestOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this call attaches the new views to parent, so ids are later searched
    // among all of parent's children, where a view already in parent with the same id is found
    // first.
    inflater.inflate(R.layout.best_offers_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BestOffersLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only after list was found; if both views are absent the error names list, not
      // listIndicator.
      id = R.id.listIndicator;
      RecyclerViewCircleIndicator listIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listIndicator == null) {
        break missingId;
      }

      return new BestOffersLayoutBinding(rootView, list, listIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
