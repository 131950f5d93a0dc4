/*
 * Binds the suggested product layout, which is inflated straight into a parent the caller
 * supplies, and that parent then serves as the binding's root. Its fields give typed access to an
 * image, a NumberPicker, a checkbox and two text views found among the parent's descendants.
 * inflate adds the layout's views to the parent and passes the parent to bind. bind checks each
 * child in turn and throws with the first ID it fails to find.
 */
package com.mimera.smuunimarcapp.createorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.smuunimarcapp.createorder.R;
import com.mimera.smuunimarcapp.createorder.suggestedorder.view.numberpicker.NumberPicker;

public final class SuggestedProductLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final AppCompatCheckBox selected;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private SuggestedProductLayoutBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull NumberPicker numberPicker, @NonNull AppCompatCheckBox selected,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.numberPicker = numberPicker;
    this.selected = selected;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no form without a parent because the parent becomes the root; a null parent is
    // rejected with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views have to be attached here, because bind searches the parent's children and would
    // find nothing otherwise.
    inflater.inflate(R.layout.suggested_product_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SuggestedProductLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, numberPicker, selected, subtitle, title, and id is set before
    // each one, so if both subtitle and title are absent the message names only subtitle.
    missingId: {
      // The root stays a plain View with no cast, so any parent type can host this layout.
      View view = rootView;
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(view, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.selected;
      AppCompatCheckBox selected = ViewBindings.findChildViewById(view, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(view, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all five lookups have returned non-null.
      return new SuggestedProductLayoutBinding(rootView, icon, numberPicker, selected, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
