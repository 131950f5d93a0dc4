/*
 * Binds the store-options layout, a LinearLayout root with two LinearLayout children. Besides
 * standalone inflation, enclosing bindings in this package call its bind on a view they found by
 * id, so bind must accept a subtree that is already inflated. A missing child produces an
 * exception naming the first id that could not be found.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class StoreOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout m10;

  @NonNull
  public final LinearLayout unimarc;

  private StoreOptionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout m10,
      @NonNull LinearLayout unimarc) {
    this.rootView = rootView;
    this.m10 = m10;
    this.unimarc = unimarc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreOptionsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // m10 is checked before the second option, so a layout lacking both reports m10.
      id = R.id.m10;
      LinearLayout m10 = ViewBindings.findChildViewById(rootView, id);
      if (m10 == null) {
        break missingId;
      }

      id = R.id.unimarc;
      LinearLayout unimarc = ViewBindings.findChildViewById(rootView, id);
      if (unimarc == null) {
        break missingId;
      }

      // The root must be a LinearLayout; when an enclosing binding calls this, that means the
      // included view must keep a LinearLayout root.
      return new StoreOptionsLayoutBinding((LinearLayout) rootView, m10, unimarc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
