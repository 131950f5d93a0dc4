/*
 * Binds a prize row whose root is a LinearLayoutCompat holding an image, a status chip, a title, a
 * no_prizes text and a RecyclerView of visits. inflate creates the row detached, attaches it when
 * the flag is set and passes it to bind. bind finds the five children by id and builds the binding
 * only if all exist; otherwise it throws naming the first one missing.
 */
package cl.reign.unimarc.savingvisits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.unimarc.savingvisits.R;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView noPrizes;

  @NonNull
  public final Chip statusChip;

  @NonNull
  public final TextView title;

  /**
   * Nested list; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView visits;

  private ItemPrizeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView image, @NonNull TextView noPrizes,
      @NonNull Chip statusChip, @NonNull TextView title, @NonNull RecyclerView visits) {
    this.rootView = rootView;
    this.image = image;
    this.noPrizes = noPrizes;
    this.statusChip = statusChip;
    this.title = title;
    this.visits = visits;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params reach the root and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checked in order image, no_prizes, status_chip, title, visits; a layout lacking both
    // status_chip and visits reports status_chip.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.no_prizes;
      TextView noPrizes = ViewBindings.findChildViewById(rootView, id);
      if (noPrizes == null) {
        break missingId;
      }

      id = R.id.status_chip;
      Chip statusChip = ViewBindings.findChildViewById(rootView, id);
      if (statusChip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.visits;
      RecyclerView visits = ViewBindings.findChildViewById(rootView, id);
      if (visits == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat; a different root type throws
      // ClassCastException after every child was found.
      return new ItemPrizeBinding((LinearLayoutCompat) rootView, image, noPrizes, statusChip, title,
          visits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
