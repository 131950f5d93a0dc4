/*
 * Inflates the video tutorial dialog layout and binds its RelativeLayout root and the
 * DialogVideoPlayer with id video. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the id when the player is absent.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.core.util.view.DialogVideoPlayer;
import com.mimera.unimarc.home.R;

public final class VideoTutorialDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DialogVideoPlayer video;

  private VideoTutorialDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull DialogVideoPlayer video) {
    this.rootView = rootView;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTutorialDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTutorialDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; when attachToParent is true the
    // view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.video_tutorial_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTutorialDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that a break leaves it pointing at the missing view for the
    // message.
    missingId: {
      id = R.id.video;
      DialogVideoPlayer video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException.
      return new VideoTutorialDialogLayoutBinding((RelativeLayout) rootView, video);
    }
    // getResourceName gives the package:type/name form of the id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
