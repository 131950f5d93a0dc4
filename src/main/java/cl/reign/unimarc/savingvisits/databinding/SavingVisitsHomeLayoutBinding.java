/*
 * Wraps the saving-visits home section by inflating its views straight into the caller's parent.
 * inflate attaches the layout's contents to parent and hands parent to bind. bind keeps parent
 * together with the single SavingVisitsCardView child, so getRoot returns the caller's container,
 * not a new view.
 */
package cl.reign.unimarc.savingvisits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.unimarc.savingvisits.R;
import cl.reign.unimarc.savingvisits.ui.main.view.SavingVisitsCardView;

public final class SavingVisitsHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SavingVisitsCardView savingVisitsCard;

  private SavingVisitsHomeLayoutBinding(@NonNull View rootView,
      @NonNull SavingVisitsCardView savingVisitsCard) {
    this.rootView = rootView;
    this.savingVisitsCard = savingVisitsCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingVisitsHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected before inflating, because parent is the view that bind later uses as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes this call attach the inflated views to parent instead of returning a
    // detached tree.
    inflater.inflate(R.layout.saving_visits_home_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SavingVisitsHomeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.saving_visits_card;
      SavingVisitsCardView savingVisitsCard = ViewBindings.findChildViewById(rootView, id);
      if (savingVisitsCard == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so a container of any type is accepted.
      return new SavingVisitsHomeLayoutBinding(rootView, savingVisitsCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
