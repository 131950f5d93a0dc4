/*
 * Binds the destEmail and title TextViews of check_email_layout. inflate places the layout's views
 * inside the caller's parent and binds that parent, so the binding's root is the parent, not a new
 * view.
 */
package com.mimera.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.R;

public final class CheckEmailLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView destEmail;

  @NonNull
  public final TextView title;

  private CheckEmailLayoutBinding(@NonNull View rootView, @NonNull TextView destEmail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.destEmail = destEmail;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", since the layout can only be
    // inflated into an existing group.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.check_email_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckEmailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first missing ID stops the block, and its resource name goes
    // into the NullPointerException message.
    missingId: {
      id = R.id.destEmail;
      TextView destEmail = ViewBindings.findChildViewById(rootView, id);
      if (destEmail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CheckEmailLayoutBinding(rootView, destEmail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
