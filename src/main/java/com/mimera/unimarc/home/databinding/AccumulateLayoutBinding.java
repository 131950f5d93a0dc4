/*
 * Binds accumulate_layout, giving typed access to a banner image and a redemptions group made of a
 * flag icon, a text and their LinearLayout wrapper. inflate inflates the layout into the required
 * parent and binds that parent, so getRoot returns the caller's parent rather than a new view.
 * bind resolves the four IDs in order and throws, naming the first one that is absent.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class AccumulateLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView redemptionsFlag;

  @NonNull
  public final TextView redemptionsText;

  @NonNull
  public final LinearLayout redemptionsWrapper;

  private AccumulateLayoutBinding(@NonNull View rootView, @NonNull ImageView banner,
      @NonNull ImageView redemptionsFlag, @NonNull TextView redemptionsText,
      @NonNull LinearLayout redemptionsWrapper) {
    this.rootView = rootView;
    this.banner = banner;
    this.redemptionsFlag = redemptionsFlag;
    this.redemptionsText = redemptionsText;
    this.redemptionsWrapper = redemptionsWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccumulateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", since the layout's views have nowhere to go without a
    // parent and bind needs the parent as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.accumulate_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AccumulateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.redemptionsFlag;
      ImageView redemptionsFlag = ViewBindings.findChildViewById(rootView, id);
      if (redemptionsFlag == null) {
        break missingId;
      }

      id = R.id.redemptionsText;
      TextView redemptionsText = ViewBindings.findChildViewById(rootView, id);
      if (redemptionsText == null) {
        break missingId;
      }

      id = R.id.redemptionsWrapper;
      LinearLayout redemptionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (redemptionsWrapper == null) {
        break missingId;
      }

      // All four children were found by this point. If, say, redemptionsWrapper were absent,
      // control would have left the block and the exception would name that ID instead.
      return new AccumulateLayoutBinding(rootView, banner, redemptionsFlag, redemptionsText,
          redemptionsWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
