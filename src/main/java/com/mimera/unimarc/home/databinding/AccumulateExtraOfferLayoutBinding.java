/*
 * Wraps the eleven child views of accumulate_extra_offer_layout: an offer's title, description,
 * expiration and legal text; its progress as a Lottie bar, icon and text; a redeem status with its
 * icon; a redemptions text; and a details container. Unlike the fragment bindings, inflate takes a
 * required parent, inflates the layout straight into it and binds that parent, so the parent
 * itself becomes the root. bind checks each ID in the order the fields are declared and stops at
 * the first one missing.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mimera.unimarc.home.R;

public final class AccumulateExtraOfferLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent or view the caller supplied, not a view
   * this class created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout detailsView;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final TextView legal;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView redeemStatus;

  @NonNull
  public final ImageView redeemStatusIcon;

  @NonNull
  public final TextView redemptionsText;

  private AccumulateExtraOfferLayoutBinding(@NonNull View rootView,
      @NonNull TextView description, @NonNull RelativeLayout detailsView,
      @NonNull TextView expiration, @NonNull TextView legal, @NonNull TextView offerTitle,
      @NonNull LottieAnimationView progressBar, @NonNull ImageView progressIcon,
      @NonNull TextView progressText, @NonNull TextView redeemStatus,
      @NonNull ImageView redeemStatusIcon, @NonNull TextView redemptionsText) {
    this.rootView = rootView;
    this.description = description;
    this.detailsView = detailsView;
    this.expiration = expiration;
    this.legal = legal;
    this.offerTitle = offerTitle;
    this.progressBar = progressBar;
    this.progressIcon = progressIcon;
    this.progressText = progressText;
    this.redeemStatus = redeemStatus;
    this.redeemStatusIcon = redeemStatusIcon;
    this.redemptionsText = redemptionsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccumulateExtraOfferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, so a null parent fails with the message "parent" before any inflation
    // happens; the NonNull annotation enforces nothing at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new views to parent, and bind
    // then searches parent for them.
    inflater.inflate(R.layout.accumulate_extra_offer_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AccumulateExtraOfferLayoutBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before testing, so on a break id names the first missing view. For
    // example, if description and detailsView are found but expiration is not, the exception reads
    // "Missing required view with ID: " followed by the expiration resource name.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailsView;
      RelativeLayout detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.expiration;
      TextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.legal;
      TextView legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_icon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.redeem_status;
      TextView redeemStatus = ViewBindings.findChildViewById(rootView, id);
      if (redeemStatus == null) {
        break missingId;
      }

      id = R.id.redeem_status_icon;
      ImageView redeemStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (redeemStatusIcon == null) {
        break missingId;
      }

      id = R.id.redemptionsText;
      TextView redemptionsText = ViewBindings.findChildViewById(rootView, id);
      if (redemptionsText == null) {
        break missingId;
      }

      // No cast is needed here because the root field is a plain View.
      return new AccumulateExtraOfferLayoutBinding(rootView, description, detailsView, expiration,
          legal, offerTitle, progressBar, progressIcon, progressText, redeemStatus,
          redeemStatusIcon, redemptionsText);
    }
    // Reached only after a break; turns the numeric ID into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
