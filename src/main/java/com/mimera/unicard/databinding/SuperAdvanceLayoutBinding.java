/*
 * Binds the super_advance_layout layout, whose root is a Card, to typed fields: an info image, an
 * availability text and its image. bind looks up the three children by id, then reuses the root
 * itself as the container field, so the holder keeps two references to one object. Any missing
 * child aborts with an exception naming its id.
 */
package com.mimera.unicard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unicard.R;
import com.mimera.unicard.unicard.view.Card;

public final class SuperAdvanceLayoutBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView superAdvanceAvailable;

  @NonNull
  public final ImageView superAdvanceAvailableImage;

  /**
   * Same object as rootView; no lookup is done for it.
   */
  @NonNull
  public final Card superAdvanceLayoutContainer;

  private SuperAdvanceLayoutBinding(@NonNull Card rootView, @NonNull ImageView infoImage,
      @NonNull TextView superAdvanceAvailable, @NonNull ImageView superAdvanceAvailableImage,
      @NonNull Card superAdvanceLayoutContainer) {
    this.rootView = rootView;
    this.infoImage = infoImage;
    this.superAdvanceAvailable = superAdvanceAvailable;
    this.superAdvanceAvailableImage = superAdvanceAvailableImage;
    this.superAdvanceLayoutContainer = superAdvanceLayoutContainer;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperAdvanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperAdvanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the view is added only after inflation.
    View root = inflater.inflate(R.layout.super_advance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperAdvanceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order, so the message names the first absent id.
    missingId: {
      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.super_advance_available;
      TextView superAdvanceAvailable = ViewBindings.findChildViewById(rootView, id);
      if (superAdvanceAvailable == null) {
        break missingId;
      }

      id = R.id.super_advance_available_image;
      ImageView superAdvanceAvailableImage = ViewBindings.findChildViewById(rootView, id);
      if (superAdvanceAvailableImage == null) {
        break missingId;
      }

      // The container is the root, not a child, so it can never be missing. If the root is not a
      // Card, the cast throws ClassCastException rather than the missing-view error.
      Card superAdvanceLayoutContainer = (Card) rootView;

      return new SuperAdvanceLayoutBinding((Card) rootView, infoImage, superAdvanceAvailable,
          superAdvanceAvailableImage, superAdvanceLayoutContainer);
    }
    // id still holds the failing lookup. For example, it is R.id.super_advance_available when the
    // info image was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
