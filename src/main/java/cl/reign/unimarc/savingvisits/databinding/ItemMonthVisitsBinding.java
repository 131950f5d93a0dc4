/*
 * Binds one month card of visits: a MaterialCardView root containing a details button, a Divider,
 * text views for title, seals, expiry, remaining days and the legals link, and a nested
 * RecyclerView of visits. inflate builds the card detached, attaches it only when asked and then
 * binds it. bind resolves all nine children by id in one pass and returns only a fully populated
 * binding, so every public field is non-null for callers. A layout missing any of them makes bind
 * throw with that id's resource name.
 */
package cl.reign.unimarc.savingvisits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.unimarc.savingvisits.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mimera.core.util.view.Divider;

public final class ItemMonthVisitsBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so getRoot lets callers set card properties without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton detailsButton;

  @NonNull
  public final Divider divider;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView remainingDays;

  @NonNull
  public final TextView sealsQuantity;

  @NonNull
  public final TextView seeLegals;

  @NonNull
  public final TextView title;

  /**
   * Nested list inside the card; nothing here sets its adapter or layout manager, so whoever uses
   * the binding must supply them.
   */
  @NonNull
  public final RecyclerView visits;

  @NonNull
  public final TextView yourSealsLabel;

  private ItemMonthVisitsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton detailsButton, @NonNull Divider divider,
      @NonNull TextView expireDate, @NonNull TextView remainingDays,
      @NonNull TextView sealsQuantity, @NonNull TextView seeLegals, @NonNull TextView title,
      @NonNull RecyclerView visits, @NonNull TextView yourSealsLabel) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.divider = divider;
    this.expireDate = expireDate;
    this.remainingDays = remainingDays;
    this.sealsQuantity = sealsQuantity;
    this.seeLegals = seeLegals;
    this.title = title;
    this.visits = visits;
    this.yourSealsLabel = yourSealsLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attachment is left to the flag, which gives the
    // detached item view a RecyclerView adapter needs; a null parent with the flag true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_month_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthVisitsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Nine lookups run in field order from details_button to your_seals_label; with, say, divider
    // and visits both absent, the message names divider.
    missingId: {
      id = R.id.details_button;
      MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expire_date;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.remaining_days;
      TextView remainingDays = ViewBindings.findChildViewById(rootView, id);
      if (remainingDays == null) {
        break missingId;
      }

      id = R.id.seals_quantity;
      TextView sealsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (sealsQuantity == null) {
        break missingId;
      }

      id = R.id.see_legals;
      TextView seeLegals = ViewBindings.findChildViewById(rootView, id);
      if (seeLegals == null) {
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

      id = R.id.your_seals_label;
      TextView yourSealsLabel = ViewBindings.findChildViewById(rootView, id);
      if (yourSealsLabel == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException even when
      // all children were found.
      return new ItemMonthVisitsBinding((MaterialCardView) rootView, detailsButton, divider,
          expireDate, remainingDays, sealsQuantity, seeLegals, title, visits, yourSealsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
