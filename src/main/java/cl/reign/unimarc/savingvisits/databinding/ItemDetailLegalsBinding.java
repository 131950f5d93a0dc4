/*
 * Wraps the legals layout, whose root is a ConstraintLayout holding two text views, and exposes
 * those views as fields. Both inflate overloads create the view tree without attaching it,
 * optionally add it to the parent, and pass the new root to bind. bind looks up each child by id
 * and fails fast when one is absent.
 */
package cl.reign.unimarc.savingvisits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.unimarc.savingvisits.R;

public final class ItemDetailLegalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView legals;

  @NonNull
  public final TextView legalsText;

  private ItemDetailLegalsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView legals,
      @NonNull TextView legalsText) {
    this.rootView = rootView;
    this.legals = legals;
    this.legalsText = legalsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailLegalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailLegalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // params to the root while attachment waits on the flag; a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_detail_legals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailLegalsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.legals;
      TextView legals = ViewBindings.findChildViewById(rootView, id);
      if (legals == null) {
        break missingId;
      }

      // legals is checked before legals_text, so if both are absent the message names legals.
      id = R.id.legals_text;
      TextView legalsText = ViewBindings.findChildViewById(rootView, id);
      if (legalsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ItemDetailLegalsBinding((ConstraintLayout) rootView, legals, legalsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
