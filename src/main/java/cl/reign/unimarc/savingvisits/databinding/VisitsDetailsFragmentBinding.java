/*
 * Wraps the visits-details screen: a LinearLayout root around one RecyclerView exposed as
 * sections. inflate builds the tree from visits_details_fragment, and bind checks for the list.
 * bind returns a new instance or throws a NullPointerException with the missing resource name.
 * Nothing in this binding configures the list.
 */
package cl.reign.unimarc.savingvisits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.unimarc.savingvisits.R;

public final class VisitsDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sections;

  private VisitsDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sections) {
    this.rootView = rootView;
    this.sections = sections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root, not parent, is bound; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.visits_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitsDetailsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.sections;
      RecyclerView sections = ViewBindings.findChildViewById(rootView, id);
      if (sections == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new VisitsDetailsFragmentBinding((LinearLayout) rootView, sections);
    }
    // Reached only when sections was not found, so the name is always that of R.id.sections.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
