/*
 * Wraps the views of the in_app_notification_dialog_layout layout: a FrameLayout root with
 * ImageViews back, close and image, a DialogVideoPlayer with id video and a WebView with id
 * webView. inflate builds the tree and passes its root to bind, which requires all five views and
 * throws a NullPointerException naming the first absent one.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.DialogVideoPlayer;
import com.mimera.unimarc.home.R;

public final class InAppNotificationDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final DialogVideoPlayer video;

  @NonNull
  public final WebView webView;

  private InAppNotificationDialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView close, @NonNull ImageView image, @NonNull DialogVideoPlayer video,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.image = image;
    this.video = video;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppNotificationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppNotificationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent; adding it is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.in_app_notification_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppNotificationDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order only affects the report: with back present and close missing, id is R.id.close and
    // image, video and webView are never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video;
      DialogVideoPlayer video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Each of the five fields is non-null in any returned holder; the FrameLayout cast runs
      // last, so a root of another type throws ClassCastException.
      return new InAppNotificationDialogLayoutBinding((FrameLayout) rootView, back, close, image,
          video, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
