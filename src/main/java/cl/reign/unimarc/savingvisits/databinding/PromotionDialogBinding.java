/*
 * Wraps the promotion dialog and exposes thirteen child views, from the action button and
 * legal-text link to the expiration date and a nested CoordinatorLayout. inflate builds the tree
 * from promotion_dialog and passes its root to bind. bind looks the children up one by one in a
 * fixed order and constructs the instance only once all thirteen are found. The first absent child
 * stops the lookups and becomes the name in a NullPointerException, so later children are never
 * checked.
 */
package cl.reign.unimarc.savingvisits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.unimarc.savingvisits.R;
import cl.reign.unimarc.savingvisits.ui.main.view.ActivatePromotionButton;

import com.mimera.core.util.view.Divider;

public final class PromotionDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActivatePromotionButton actionButton;

  @NonNull
  public final LinearLayoutCompat buttonWrapper;

  @NonNull
  public final Divider divider;

  @NonNull
  public final LinearLayout expirationAndLegals;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView instructions;

  /**
   * A ConstraintLayout Barrier positions other views and draws nothing, yet bind still treats it
   * as a required child.
   */
  @NonNull
  public final Barrier prizeBottom;

  @NonNull
  public final TextView prizeDescription;

  @NonNull
  public final TextView prizeTitle;

  @NonNull
  public final TextView seeLegals;

  /**
   * A second CoordinatorLayout inside the tree, distinct from the root that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout snackbarAnchor;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after each of the thirteen references has been
   * checked for null.
   */
  private PromotionDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActivatePromotionButton actionButton, @NonNull LinearLayoutCompat buttonWrapper,
      @NonNull Divider divider, @NonNull LinearLayout expirationAndLegals,
      @NonNull TextView expirationDate, @NonNull ImageView image, @NonNull TextView instructions,
      @NonNull Barrier prizeBottom, @NonNull TextView prizeDescription,
      @NonNull TextView prizeTitle, @NonNull TextView seeLegals,
      @NonNull CoordinatorLayout snackbarAnchor, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.buttonWrapper = buttonWrapper;
    this.divider = divider;
    this.expirationAndLegals = expirationAndLegals;
    this.expirationDate = expirationDate;
    this.image = image;
    this.instructions = instructions;
    this.prizeBottom = prizeBottom;
    this.prizeDescription = prizeDescription;
    this.prizeTitle = prizeTitle;
    this.seeLegals = seeLegals;
    this.snackbarAnchor = snackbarAnchor;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the caller decides where getRoot goes, for example as a
    // dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root stays the returned view; attachToParent true with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.promotion_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id already set, skipping all later lookups. For example,
    // if divider (third) and title (last) are both missing, the break at divider comes first, so
    // the message names divider.
    missingId: {
      id = R.id.action_button;
      ActivatePromotionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.button_wrapper;
      LinearLayoutCompat buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expiration_and_legals;
      LinearLayout expirationAndLegals = ViewBindings.findChildViewById(rootView, id);
      if (expirationAndLegals == null) {
        break missingId;
      }

      id = R.id.expiration_date;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      // R.id.image is also used in ItemVisitSealBinding, but this lookup searches only this
      // dialog's tree, and here the child is an ImageView.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.prize_bottom;
      Barrier prizeBottom = ViewBindings.findChildViewById(rootView, id);
      if (prizeBottom == null) {
        break missingId;
      }

      id = R.id.prize_description;
      TextView prizeDescription = ViewBindings.findChildViewById(rootView, id);
      if (prizeDescription == null) {
        break missingId;
      }

      id = R.id.prize_title;
      TextView prizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeTitle == null) {
        break missingId;
      }

      id = R.id.see_legals;
      TextView seeLegals = ViewBindings.findChildViewById(rootView, id);
      if (seeLegals == null) {
        break missingId;
      }

      id = R.id.snackbar_anchor;
      CoordinatorLayout snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed; a root that is not a
      // CoordinatorLayout then throws ClassCastException.
      return new PromotionDialogBinding((CoordinatorLayout) rootView, actionButton, buttonWrapper,
          divider, expirationAndLegals, expirationDate, image, instructions, prizeBottom,
          prizeDescription, prizeTitle, seeLegals, snackbarAnchor, title);
    }
    // id holds the ID whose lookup failed, turned into its resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
