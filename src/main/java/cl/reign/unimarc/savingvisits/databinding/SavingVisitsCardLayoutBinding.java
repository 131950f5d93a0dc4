/*
 * Wraps the saving-visits card, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. inflate adds the layout's views to parent, then passes
 * parent itself to bind. bind finds the button, two images and three texts under it and keeps
 * parent as the root. getRoot therefore returns the caller's own container, and bind can also be
 * run on a container that already holds these views.
 */
package cl.reign.unimarc.savingvisits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.unimarc.savingvisits.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.mimera.core.util.view.SecondaryOutlinedButton;

public final class SavingVisitsCardLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, because the root is whichever container the views were
   * placed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SecondaryOutlinedButton cardButton;

  @NonNull
  public final ImageView sealsImage;

  @NonNull
  public final ShapeableImageView stampImage;

  @NonNull
  public final TextView visitsCardSeals;

  @NonNull
  public final TextView visitsCardSubtitle;

  @NonNull
  public final TextView visitsCardTitle;

  private SavingVisitsCardLayoutBinding(@NonNull View rootView,
      @NonNull SecondaryOutlinedButton cardButton, @NonNull ImageView sealsImage,
      @NonNull ShapeableImageView stampImage, @NonNull TextView visitsCardSeals,
      @NonNull TextView visitsCardSubtitle, @NonNull TextView visitsCardTitle) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.sealsImage = sealsImage;
    this.stampImage = stampImage;
    this.visitsCardSeals = visitsCardSeals;
    this.visitsCardSubtitle = visitsCardSubtitle;
    this.visitsCardTitle = visitsCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent-less overload is offered: parent is required because it becomes the binding's root.
   */
  @NonNull
  public static SavingVisitsCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite @NonNull, since the annotation does not stop a null at run time;
    // a null fails here before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument LayoutInflater.inflate attaches the new views to
    // parent. Its return value is not kept, because parent is bound next.
    inflater.inflate(R.layout.saving_visits_card_layout, parent);
    // Binding parent means the lookups search everything under parent, including views it held
    // before this inflate.
    return bind(parent);
  }

  @NonNull
  public static SavingVisitsCardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.card_button;
      SecondaryOutlinedButton cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.seals_image;
      ImageView sealsImage = ViewBindings.findChildViewById(rootView, id);
      if (sealsImage == null) {
        break missingId;
      }

      id = R.id.stamp_image;
      ShapeableImageView stampImage = ViewBindings.findChildViewById(rootView, id);
      if (stampImage == null) {
        break missingId;
      }

      id = R.id.visits_card_seals;
      TextView visitsCardSeals = ViewBindings.findChildViewById(rootView, id);
      if (visitsCardSeals == null) {
        break missingId;
      }

      id = R.id.visits_card_subtitle;
      TextView visitsCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (visitsCardSubtitle == null) {
        break missingId;
      }

      id = R.id.visits_card_title;
      TextView visitsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (visitsCardTitle == null) {
        break missingId;
      }

      // Unlike layouts with their own root, rootView is stored as given, with no cast, so any
      // container type works.
      return new SavingVisitsCardLayoutBinding(rootView, cardButton, sealsImage, stampImage,
          visitsCardSeals, visitsCardSubtitle, visitsCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
