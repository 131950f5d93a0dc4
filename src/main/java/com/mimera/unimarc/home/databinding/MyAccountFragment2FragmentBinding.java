/*
 * Binds the my_account_fragment2_fragment layout, exposing its message text as a typed field over
 * a LinearLayout root. inflate creates the view tree and passes its root to bind, which finds
 * message by id and casts the root. If message is missing, binding ends in a NullPointerException
 * naming the id.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;

public final class MyAccountFragment2FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  private MyAccountFragment2FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccountFragment2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // For use when no container is known: the root is created detached, with no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountFragment2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the binding's root is always the
    // inflated view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_account_fragment2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountFragment2FragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new MyAccountFragment2FragmentBinding((LinearLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
