/*
 * Binds pdf_page_controller_layout, inflated straight into a required parent that then serves as
 * the binding's root. inflate attaches the layout's children and calls bind on the parent, which
 * resolves previous, pages and next in that order and throws naming the first one absent.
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

public final class PdfPageControllerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final TextView pages;

  @NonNull
  public final ImageView next;

  /**
   * previous and next are both ImageView, so swapping them here or in bind would still compile;
   * keep argument order matched to the lookups.
   */
  private PdfPageControllerLayoutBinding(@NonNull View rootView, @NonNull ImageView previous, @NonNull TextView pages, @NonNull ImageView next) {
    this.rootView = rootView;
    this.previous = previous;
    this.pages = pages;
    this.next = next;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfPageControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null early since both attaching and binding use parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent.
    inflater.inflate(R.layout.pdf_page_controller_layout, parent);
    // Searches all of parent; an earlier child of parent containing one of these ids would be
    // returned instead of the newly inflated view.
    return bind(parent);
  }

  @NonNull
  public static PdfPageControllerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so the break reports the failing one.
      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.pages;
      TextView pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      return new PdfPageControllerLayoutBinding(rootView, previous, pages, next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
