/*
 * Inflates the wifi dialog messages layout and binds five children under a LinearLayout root: the
 * close and icon ImageViews, the title and message TextViews and a MaterialButton. bind looks them
 * up in that order and stops at the first missing one, so the error names only that view even when
 * later ones are also absent.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mimera.unimarc.home.R;

public final class WifiDialogMessagesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton button;

  private WifiDialogMessagesLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView message, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.close = close;
    this.icon = icon;
    this.title = title;
    this.message = message;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiDialogMessagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiDialogMessagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params; when attachToParent is true the
    // root is added by hand, which throws on a null parent.
    View root = inflater.inflate(R.layout.wifi_dialog_messages_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiDialogMessagesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its null check, so a break carries the id of the failing lookup
    // out to the throw.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all five views exist.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new WifiDialogMessagesLayoutBinding((LinearLayout) rootView, close, icon, title, message, button);
    }
    // getResourceName yields the package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
