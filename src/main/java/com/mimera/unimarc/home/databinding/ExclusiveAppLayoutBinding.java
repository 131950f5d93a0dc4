/*
 * Binds the exclusive-app layout, a LinearLayout root containing one ImageView exposed as theZucc.
 * bind performs the only lookup and either returns the binding or throws NullPointerException with
 * the missing view's resource name.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class ExclusiveAppLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView theZucc;

  private ExclusiveAppLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView theZucc) {
    this.rootView = rootView;
    this.theZucc = theZucc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExclusiveAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExclusiveAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exclusive_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExclusiveAppLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.theZucc;
      // findChildViewById searches the views under rootView, not rootView itself, so an id placed
      // on the root element would not be found here.
      ImageView theZucc = ViewBindings.findChildViewById(rootView, id);
      if (theZucc == null) {
        break missingId;
      }

      // Returns only after the lookup succeeds; the LinearLayout cast then requires the layout's
      // top element to be a LinearLayout.
      return new ExclusiveAppLayoutBinding((LinearLayout) rootView, theZucc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
