/*
 * Binds the visit-information layout: a ConstraintLayout root with one image and three label/value
 * text pairs for date, seals and store. inflate creates the tree detached, attaches it to the
 * parent only when the flag says so, and passes the root to bind. bind looks up all seven children
 * by id in a fixed order and builds the binding only when every one is found; otherwise it throws
 * naming the first absent id.
 */
package cl.reign.unimarc.savingvisits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.unimarc.savingvisits.R;

public final class ItemDetailVisitInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * infoDate, infoSeals and infoStore pair with labelDate, labelSeals and labelStore below; all
   * seven views are non-null once bind returns.
   */
  @NonNull
  public final TextView infoDate;

  @NonNull
  public final TextView infoSeals;

  @NonNull
  public final TextView infoStore;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelSeals;

  @NonNull
  public final TextView labelStore;

  private ItemDetailVisitInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull TextView infoDate, @NonNull TextView infoSeals,
      @NonNull TextView infoStore, @NonNull TextView labelDate, @NonNull TextView labelSeals,
      @NonNull TextView labelStore) {
    this.rootView = rootView;
    this.image = image;
    this.infoDate = infoDate;
    this.infoSeals = infoSeals;
    this.infoStore = infoStore;
    this.labelDate = labelDate;
    this.labelSeals = labelSeals;
    this.labelStore = labelStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailVisitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailVisitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null only when attachToParent is false, since a true flag leads to
    // parent.addView.
    View root = inflater.inflate(R.layout.item_detail_visit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailVisitInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run image, date, seals, store, then the three labels; if both info_date and
    // label_store are absent, the message names info_date because the block is left at the first
    // failure.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_date;
      TextView infoDate = ViewBindings.findChildViewById(rootView, id);
      if (infoDate == null) {
        break missingId;
      }

      id = R.id.info_seals;
      TextView infoSeals = ViewBindings.findChildViewById(rootView, id);
      if (infoSeals == null) {
        break missingId;
      }

      id = R.id.info_store;
      TextView infoStore = ViewBindings.findChildViewById(rootView, id);
      if (infoStore == null) {
        break missingId;
      }

      id = R.id.label_date;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.label_seals;
      TextView labelSeals = ViewBindings.findChildViewById(rootView, id);
      if (labelSeals == null) {
        break missingId;
      }

      id = R.id.label_store;
      TextView labelStore = ViewBindings.findChildViewById(rootView, id);
      if (labelStore == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast still fails if bind was given
      // a view that is not a ConstraintLayout.
      return new ItemDetailVisitInfoBinding((ConstraintLayout) rootView, image, infoDate, infoSeals,
          infoStore, labelDate, labelSeals, labelStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
