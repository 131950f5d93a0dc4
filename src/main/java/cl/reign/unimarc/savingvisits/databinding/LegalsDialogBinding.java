/*
 * Wraps the legal-text dialog: a CoordinatorLayout root containing a LinearLayoutCompat exposed as
 * legalsText. Both inflate overloads end in bind, which finds that container and returns a new
 * instance. If the container is absent, bind throws a NullPointerException naming the resource.
 */
package cl.reign.unimarc.savingvisits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.unimarc.savingvisits.R;

public final class LegalsDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat legalsText;

  private LegalsDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat legalsText) {
    this.rootView = rootView;
    this.legalsText = legalsText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is the dialog's own CoordinatorLayout
    // even when a parent is given.
    View root = inflater.inflate(R.layout.legals_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.legals_text;
      LinearLayoutCompat legalsText = ViewBindings.findChildViewById(rootView, id);
      if (legalsText == null) {
        break missingId;
      }

      // Only a CoordinatorLayout root is accepted; a view of another type fails this cast.
      return new LegalsDialogBinding((CoordinatorLayout) rootView, legalsText);
    }
    // Converts the numeric ID into its resource name for the message. Here that can only be
    // R.id.legals_text, the single required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
