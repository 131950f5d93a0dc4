/*
 * Wraps the main visits screen: a LinearLayoutCompat root, a RecyclerView exposed as sections, a
 * MaterialButton, and a LinearLayoutCompat named as the button's wrapper. inflate builds the tree
 * from visits_main_fragment. bind finds the three children in order (button, wrapper, list) and
 * returns a new instance only when all of them exist; otherwise it throws a NullPointerException
 * naming the first one that failed.
 */
package cl.reign.unimarc.savingvisits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.unimarc.savingvisits.R;

import com.google.android.material.button.MaterialButton;

public final class VisitsMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton scheduleButton;

  @NonNull
  public final LinearLayoutCompat scheduleButtonWrapper;

  @NonNull
  public final RecyclerView sections;

  private VisitsMainFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton scheduleButton,
      @NonNull LinearLayoutCompat scheduleButtonWrapper, @NonNull RecyclerView sections) {
    this.rootView = rootView;
    this.scheduleButton = scheduleButton;
    this.scheduleButtonWrapper = scheduleButtonWrapper;
    this.sections = sections;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitsMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitsMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; attaching happens below only on request, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.visits_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitsMainFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each lookup overwrites id before it runs. A layout lacking both the wrapper and the list
    // therefore reports schedule_button_wrapper, the second lookup, and sections is never
    // searched.
    missingId: {
      id = R.id.schedule_button;
      MaterialButton scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      id = R.id.schedule_button_wrapper;
      LinearLayoutCompat scheduleButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButtonWrapper == null) {
        break missingId;
      }

      id = R.id.sections;
      RecyclerView sections = ViewBindings.findChildViewById(rootView, id);
      if (sections == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other type throws ClassCastException after all
      // three lookups succeed.
      return new VisitsMainFragmentBinding((LinearLayoutCompat) rootView, scheduleButton,
          scheduleButtonWrapper, sections);
    }
    // Converts the failed ID held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
