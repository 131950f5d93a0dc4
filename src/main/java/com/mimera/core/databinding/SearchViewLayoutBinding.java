/*
 * Binds the five required views of search_view_layout: a MaterialCardView, clear and logo
 * ImageViews, a LinearLayout and an EditText. inflate puts the layout's views inside the caller's
 * parent and binds that parent, so getRoot returns the parent rather than a new view. bind
 * resolves the IDs in a fixed order and gives up at the first absent one, throwing a
 * NullPointerException that names it.
 */
package com.mimera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mimera.core.R;

public final class SearchViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView searchCardView;

  @NonNull
  public final ImageView searchImageViewClear;

  @NonNull
  public final ImageView searchImageViewLogo;

  @NonNull
  public final LinearLayout searchLinearLayout;

  @NonNull
  public final EditText searchSearchEditText;

  /**
   * Private constructor, reached only from bind after all five lookups succeed.
   */
  private SearchViewLayoutBinding(@NonNull View rootView,
      @NonNull MaterialCardView searchCardView, @NonNull ImageView searchImageViewClear,
      @NonNull ImageView searchImageViewLogo, @NonNull LinearLayout searchLinearLayout,
      @NonNull EditText searchSearchEditText) {
    this.rootView = rootView;
    this.searchCardView = searchCardView;
    this.searchImageViewClear = searchImageViewClear;
    this.searchImageViewLogo = searchImageViewLogo;
    this.searchLinearLayout = searchLinearLayout;
    this.searchSearchEditText = searchSearchEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", since inflation and binding both need
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.search_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup. For example, with search_cardView and
    // search_imageView_clear present but search_imageView_logo missing, the third check breaks out
    // with id holding R.id.search_imageView_logo, and search_linearLayout and
    // search_searchEditText are never looked up.
    missingId: {
      id = R.id.search_cardView;
      MaterialCardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.search_imageView_clear;
      ImageView searchImageViewClear = ViewBindings.findChildViewById(rootView, id);
      if (searchImageViewClear == null) {
        break missingId;
      }

      id = R.id.search_imageView_logo;
      ImageView searchImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (searchImageViewLogo == null) {
        break missingId;
      }

      id = R.id.search_linearLayout;
      LinearLayout searchLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLinearLayout == null) {
        break missingId;
      }

      id = R.id.search_searchEditText;
      EditText searchSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchSearchEditText == null) {
        break missingId;
      }

      return new SearchViewLayoutBinding(rootView, searchCardView, searchImageViewClear,
          searchImageViewLogo, searchLinearLayout, searchSearchEditText);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
