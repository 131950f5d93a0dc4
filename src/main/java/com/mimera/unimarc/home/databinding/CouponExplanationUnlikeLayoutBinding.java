/*
 * Binds the seven required children of coupon_explanation_unlike_layout: a CheckBox, two
 * LinearLayouts, three TextViews and a MaterialCardView. inflate adds the layout's views directly
 * into the given parent and then binds that parent, so the parent itself becomes the binding root
 * and must already exist. bind also accepts any view whose descendants carry these ids, and it
 * throws naming the first id it cannot find.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mimera.unimarc.home.R;

public final class CouponExplanationUnlikeLayoutBinding implements ViewBinding {
  /**
   * Typed as View rather than as a layout class, because it is whatever view bind received, which
   * for inflate is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox explanationDropdown;

  @NonNull
  public final LinearLayout explanationLayout;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final TextView explanationTitle;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final MaterialCardView unlikeButton;

  @NonNull
  public final TextView unlikeText;

  private CouponExplanationUnlikeLayoutBinding(@NonNull View rootView,
      @NonNull CheckBox explanationDropdown, @NonNull LinearLayout explanationLayout,
      @NonNull TextView explanationText, @NonNull TextView explanationTitle,
      @NonNull LinearLayout titleLayout, @NonNull MaterialCardView unlikeButton,
      @NonNull TextView unlikeText) {
    this.rootView = rootView;
    this.explanationDropdown = explanationDropdown;
    this.explanationLayout = explanationLayout;
    this.explanationText = explanationText;
    this.explanationTitle = explanationTitle;
    this.titleLayout = titleLayout;
    this.unlikeButton = unlikeButton;
    this.unlikeText = unlikeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponExplanationUnlikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected explicitly with a
    // NullPointerException whose message is only the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views become parent's
    // descendants and the view this call returns is not kept.
    inflater.inflate(R.layout.coupon_explanation_unlike_layout, parent);
    // Binding parent lets the lookups find the newly added views beneath it.
    return bind(parent);
  }

  @NonNull
  public static CouponExplanationUnlikeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.explanation_dropdown;
      CheckBox explanationDropdown = ViewBindings.findChildViewById(rootView, id);
      if (explanationDropdown == null) {
        break missingId;
      }

      id = R.id.explanation_layout;
      LinearLayout explanationLayout = ViewBindings.findChildViewById(rootView, id);
      if (explanationLayout == null) {
        break missingId;
      }

      id = R.id.explanation_text;
      TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.explanation_title;
      TextView explanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (explanationTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.unlike_button;
      MaterialCardView unlikeButton = ViewBindings.findChildViewById(rootView, id);
      if (unlikeButton == null) {
        break missingId;
      }

      id = R.id.unlike_text;
      TextView unlikeText = ViewBindings.findChildViewById(rootView, id);
      if (unlikeText == null) {
        break missingId;
      }

      // Every lookup passed; the given view becomes the root unchanged, with no cast, because this
      // binding accepts any View as root.
      return new CouponExplanationUnlikeLayoutBinding(rootView, explanationDropdown,
          explanationLayout, explanationText, explanationTitle, titleLayout, unlikeButton,
          unlikeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
