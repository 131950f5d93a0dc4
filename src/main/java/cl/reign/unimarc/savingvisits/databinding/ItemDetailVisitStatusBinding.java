/*
 * Binds the visit-status layout, a ConstraintLayout root holding a date text, an image and a
 * title. inflate creates the view tree without attaching it, adds it to the parent only on request
 * and hands the root to bind. bind resolves the three children by id and either returns a complete
 * binding or throws naming the first missing id.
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

public final class ItemDetailVisitStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateInfo;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title;

  private ItemDetailVisitStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateInfo, @NonNull AppCompatImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.dateInfo = dateInfo;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailVisitStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the returned root is detached and has no parent
    // layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailVisitStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_detail_visit_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailVisitStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters only for the error: date_info is checked before image and title, so a layout
    // lacking both date_info and title reports date_info.
    missingId: {
      id = R.id.date_info;
      TextView dateInfo = ViewBindings.findChildViewById(rootView, id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ItemDetailVisitStatusBinding((ConstraintLayout) rootView, dateInfo, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
