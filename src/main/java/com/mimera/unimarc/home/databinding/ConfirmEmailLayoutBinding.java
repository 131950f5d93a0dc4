/*
 * Binds confirm_email_layout, a CoordinatorLayout root with a LinearLayout cluster, an icon, main
 * and secondary texts and a submit Button. inflate creates the view tree detached, optionally adds
 * it to a parent, then calls bind. bind checks each id in order and builds the binding only when
 * all five children exist, casting the root along the way.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.Button;
import com.mimera.unimarc.home.R;

public final class ConfirmEmailLayoutBinding implements ViewBinding {
  /**
   * Kept as CoordinatorLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout cluster;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final Button submitButton;

  private ConfirmEmailLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cluster, @NonNull ImageView icon, @NonNull TextView mainText,
      @NonNull TextView secondaryText, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.cluster = cluster;
    this.icon = icon;
    this.mainText = mainText;
    this.secondaryText = secondaryText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so a parent supplied here affects only
    // layout params.
    View root = inflater.inflate(R.layout.confirm_email_layout, parent, false);
    // Attaching needs a non-null parent; a true flag with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmEmailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it pointing at the view that was not found.
    missingId: {
      id = R.id.cluster;
      LinearLayout cluster = ViewBindings.findChildViewById(rootView, id);
      if (cluster == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // All five children were found; a non-CoordinatorLayout root fails here with
      // ClassCastException.
      return new ConfirmEmailLayoutBinding((CoordinatorLayout) rootView, cluster, icon, mainText,
          secondaryText, submitButton);
    }
    // If cluster and icon exist but mainText does not, the exception names R.id.mainText by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
