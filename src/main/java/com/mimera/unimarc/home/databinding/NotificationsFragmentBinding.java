/*
 * Gives typed access to notifications_fragment: a LinearLayout root, a RecyclerView and a
 * MaterialToolbar. bind requires both children under the root and throws otherwise, so a layout
 * variant lacking the toolbar cannot be bound by this class. The inflate overloads build the tree
 * and hand it to bind.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.mimera.unimarc.home.R;

/**
 * Binds notifications_fragment: an optional toolbar above the notifications list.
 */
public final class NotificationsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialToolbar notifToolbar;

  private NotificationsFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull MaterialToolbar notifToolbar) {
    this.rootView = rootView;
    this.list = list;
    this.notifToolbar = notifToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attachment happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.notifications_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // list is searched first, so if both views are missing the message names list, not
      // notifToolbar.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.notifToolbar;
      MaterialToolbar notifToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notifToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new NotificationsFragmentBinding((LinearLayout) rootView, list, notifToolbar);
    }
    // Message ends in :id/list or :id/notifToolbar, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
