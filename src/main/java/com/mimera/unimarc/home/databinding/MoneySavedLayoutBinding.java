/*
 * Binds the icon, saved-period text and value text of money_saved_layout into a holder whose root
 * is the caller's container. inflate adds the layout's views to parent and binds parent, so
 * getRoot returns that container rather than a new view. bind checks ids in the order icon,
 * period, value. If, say, both period and value are absent, the error names savedPeriod.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class MoneySavedLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView moneySavedIcon;

  @NonNull
  public final TextView savedPeriod;

  @NonNull
  public final TextView value;

  private MoneySavedLayoutBinding(@NonNull View rootView, @NonNull ImageView moneySavedIcon,
      @NonNull TextView savedPeriod, @NonNull TextView value) {
    this.rootView = rootView;
    this.moneySavedIcon = moneySavedIcon;
    this.savedPeriod = savedPeriod;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneySavedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, because parent is both where the views go and
    // what bind uses as root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.money_saved_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MoneySavedLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.moneySavedIcon;
      ImageView moneySavedIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneySavedIcon == null) {
        break missingId;
      }

      id = R.id.savedPeriod;
      TextView savedPeriod = ViewBindings.findChildViewById(rootView, id);
      if (savedPeriod == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // No cast is applied, so rootView may be any View that holds these three children.
      return new MoneySavedLayoutBinding(rootView, moneySavedIcon, savedPeriod, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
