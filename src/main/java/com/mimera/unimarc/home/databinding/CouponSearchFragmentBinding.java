/*
 * Binds the coupon search screen, whose LinearLayout root holds a search view, a recentSearches
 * container with its text, a searches ListView, a result count, a filtered frame and an included
 * no-results section. bind checks seven children in order. As soon as one is absent, it throws a
 * NullPointerException naming its resource; otherwise every field is filled. The no-results
 * section is kept as a nested NoResultsBinding wrapping the included view, so its children are
 * reached through that object.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.searchview.SearchView;
import com.mimera.unimarc.home.R;

public final class CouponSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout filtered;

  /**
   * Holds the binding made by NoResultsBinding.bind on the included view, not the view itself.
   */
  @NonNull
  public final NoResultsBinding noResults;

  @NonNull
  public final LinearLayout recentSearches;

  @NonNull
  public final TextView recentSearchesText;

  @NonNull
  public final TextView resultCount;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ListView searches;

  /**
   * Reached only from bind once all seven lookups succeed, so every final field is set and
   * non-null.
   */
  private CouponSearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout filtered, @NonNull NoResultsBinding noResults,
      @NonNull LinearLayout recentSearches, @NonNull TextView recentSearchesText,
      @NonNull TextView resultCount, @NonNull SearchView searchView, @NonNull ListView searches) {
    this.rootView = rootView;
    this.filtered = filtered;
    this.noResults = noResults;
    this.recentSearches = recentSearches;
    this.recentSearchesText = recentSearchesText;
    this.resultCount = resultCount;
    this.searchView = searchView;
    this.searches = searches;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created with no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps attachment in this method: when attachToParent is true the root is
    // added to parent right after, and parent must then not be null.
    View root = inflater.inflate(R.layout.coupon_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSearchFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.filtered;
      FrameLayout filtered = ViewBindings.findChildViewById(rootView, id);
      if (filtered == null) {
        break missingId;
      }

      id = R.id.no_results;
      // Found as a plain View and only then passed to NoResultsBinding.bind, so an absent include
      // is reported here under no_results.
      View noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }
      NoResultsBinding binding_noResults = NoResultsBinding.bind(noResults);

      id = R.id.recentSearches;
      LinearLayout recentSearches = ViewBindings.findChildViewById(rootView, id);
      if (recentSearches == null) {
        break missingId;
      }

      id = R.id.recentSearchesText;
      TextView recentSearchesText = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesText == null) {
        break missingId;
      }

      id = R.id.resultCount;
      TextView resultCount = ViewBindings.findChildViewById(rootView, id);
      if (resultCount == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // searches is the last lookup, so it is reported only when all six earlier children were
      // found.
      id = R.id.searches;
      ListView searches = ViewBindings.findChildViewById(rootView, id);
      if (searches == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CouponSearchFragmentBinding((LinearLayout) rootView, filtered, binding_noResults,
          recentSearches, recentSearchesText, resultCount, searchView, searches);
    }
    // getResourceName gives the full package:id/entry name, for example ending in id/searchView
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
