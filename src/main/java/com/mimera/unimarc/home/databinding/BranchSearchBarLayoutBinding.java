/*
 * Maps the views of branch_search_bar_layout to typed fields for a search bar: a card, a mode
 * label with its icon and wrapper, and a text input. inflate attaches the layout to a required
 * parent and hands that same parent to bind, which resolves each view by id in a fixed order.
 * Every field is final and non-null once built, since bind either finds all five views or throws.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mimera.unimarc.home.R;

public final class BranchSearchBarLayoutBinding implements ViewBinding {
  /**
   * Holds the parent used at inflation, or the view passed to bind; the binding keeps no separate
   * inflated root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView mode;

  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final LinearLayout modeWrapper;

  @NonNull
  public final TextView searchBarInput;

  private BranchSearchBarLayoutBinding(@NonNull View rootView, @NonNull MaterialCardView card,
      @NonNull TextView mode, @NonNull ImageView modeIcon, @NonNull LinearLayout modeWrapper,
      @NonNull TextView searchBarInput) {
    this.rootView = rootView;
    this.card = card;
    this.mode = mode;
    this.modeIcon = modeIcon;
    this.modeWrapper = modeWrapper;
    this.searchBarInput = searchBarInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is refused up front because the layout cannot be inflated without a view to
    // attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument call attaches to parent, and its return value is ignored because bind
    // searches parent directly.
    inflater.inflate(R.layout.branch_search_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BranchSearchBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // error path, carrying the id that failed in id.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.modeIcon;
      ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.modeWrapper;
      LinearLayout modeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (modeWrapper == null) {
        break missingId;
      }

      // The resource id search_bar_input is exposed through the camel-case field searchBarInput.
      id = R.id.search_bar_input;
      TextView searchBarInput = ViewBindings.findChildViewById(rootView, id);
      if (searchBarInput == null) {
        break missingId;
      }

      return new BranchSearchBarLayoutBinding(rootView, card, mode, modeIcon, modeWrapper,
          searchBarInput);
    }
    // If card, mode and modeIcon resolve but modeWrapper does not, id still holds R.id.modeWrapper
    // here and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
