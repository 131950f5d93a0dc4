/*
 * Binds one item of the terms-of-service bottom sheet: a LinearLayout with a dropdown checkbox, a
 * title text and three inner LinearLayouts. inflate inflates the item layout and hands its root to
 * bind, which resolves the five children by id and returns them as typed fields. A child absent
 * from the layout ends binding with an exception naming its id. The cast of the root requires a
 * LinearLayout.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.reign.smu.sso.R;

public final class TosModalBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dropdownToggle;

  @NonNull
  public final LinearLayout legalTerms;

  @NonNull
  public final LinearLayout legalTermsLayout;

  @NonNull
  public final TextView legalTitle;

  /**
   * Looked up with findChildViewById like the other children, so it is found below the root rather
   * than being rootView itself, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout tosItemLayout;

  private TosModalBottomSheetItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox dropdownToggle, @NonNull LinearLayout legalTerms,
      @NonNull LinearLayout legalTermsLayout, @NonNull TextView legalTitle,
      @NonNull LinearLayout tosItemLayout) {
    this.rootView = rootView;
    this.dropdownToggle = dropdownToggle;
    this.legalTerms = legalTerms;
    this.legalTermsLayout = legalTermsLayout;
    this.legalTitle = legalTitle;
    this.tosItemLayout = tosItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TosModalBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TosModalBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters. With
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.tos_modal_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TosModalBottomSheetItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dropdown_toggle, legal_terms, legal_terms_layout, legal_title, tos_item_layout.
    // id is set before each one, so the first absent view is the one named.
    missingId: {
      id = R.id.dropdown_toggle;
      CheckBox dropdownToggle = ViewBindings.findChildViewById(rootView, id);
      if (dropdownToggle == null) {
        break missingId;
      }

      id = R.id.legal_terms;
      LinearLayout legalTerms = ViewBindings.findChildViewById(rootView, id);
      if (legalTerms == null) {
        break missingId;
      }

      id = R.id.legal_terms_layout;
      LinearLayout legalTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalTermsLayout == null) {
        break missingId;
      }

      id = R.id.legal_title;
      TextView legalTitle = ViewBindings.findChildViewById(rootView, id);
      if (legalTitle == null) {
        break missingId;
      }

      id = R.id.tos_item_layout;
      LinearLayout tosItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (tosItemLayout == null) {
        break missingId;
      }

      return new TosModalBottomSheetItemBinding((LinearLayout) rootView, dropdownToggle,
          legalTerms, legalTermsLayout, legalTitle, tosItemLayout);
    }
    // For instance, an item layout lacking legal_title breaks out with id set to it, and the
    // message ends in ":id/legal_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
