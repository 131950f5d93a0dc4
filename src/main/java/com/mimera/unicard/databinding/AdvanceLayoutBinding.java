/*
 * Binds the advance layout, whose root is a Card, and gives typed access to an availability text,
 * two images and the card itself. inflate creates the layout and passes its root to bind. bind
 * finds three children by ID and uses the root as the container field. If any child is missing, it
 * throws a NullPointerException that names the first missing resource ID.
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

public final class AdvanceLayoutBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  @NonNull
  public final TextView advanceAvailable;

  @NonNull
  public final ImageView advanceAvailableImage;

  @NonNull
  public final Card advanceLayoutContainer;

  @NonNull
  public final ImageView infoImage;

  private AdvanceLayoutBinding(@NonNull Card rootView, @NonNull TextView advanceAvailable,
      @NonNull ImageView advanceAvailableImage, @NonNull Card advanceLayoutContainer,
      @NonNull ImageView infoImage) {
    this.rootView = rootView;
    this.advanceAvailable = advanceAvailable;
    this.advanceAvailableImage = advanceAvailableImage;
    this.advanceLayoutContainer = advanceLayoutContainer;
    this.infoImage = infoImage;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters; attaching is done by addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.advance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvanceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order advance_available, advance_available_image, info_image; the first
    // null leaves the block with id holding that ID.
    missingId: {
      id = R.id.advance_available;
      TextView advanceAvailable = ViewBindings.findChildViewById(rootView, id);
      if (advanceAvailable == null) {
        break missingId;
      }

      id = R.id.advance_available_image;
      ImageView advanceAvailableImage = ViewBindings.findChildViewById(rootView, id);
      if (advanceAvailableImage == null) {
        break missingId;
      }

      // The container is the root itself, which findChildViewById would not return because it
      // searches only the root's children, so it comes from a cast; a root that is not a Card
      // throws ClassCastException.
      Card advanceLayoutContainer = (Card) rootView;

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      // rootView and advanceLayoutContainer end up as the same Card instance, so getRoot and the
      // container field are interchangeable.
      return new AdvanceLayoutBinding((Card) rootView, advanceAvailable, advanceAvailableImage,
          advanceLayoutContainer, infoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
