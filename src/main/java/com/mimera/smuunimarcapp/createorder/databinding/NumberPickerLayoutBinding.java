/*
 * Holds typed references to the add, input and remove views of the number picker layout, which is
 * inflated directly into a parent the caller supplies. inflate adds the layout's views to that
 * parent and then passes the parent to bind, so the parent itself becomes the root of the binding.
 * bind looks up each child ID in turn and fails with the name of the first one it cannot find.
 */
package com.mimera.smuunimarcapp.createorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.smuunimarcapp.createorder.R;

public final class NumberPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout add;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final FrameLayout remove;

  private NumberPickerLayoutBinding(@NonNull View rootView, @NonNull FrameLayout add,
      @NonNull AppCompatEditText input, @NonNull FrameLayout remove) {
    this.rootView = rootView;
    this.add = add;
    this.input = input;
    this.remove = remove;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always added to the parent, and the parent becomes the binding's root, so
    // there is no form without a parent; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which puts them among parent's
    // children, where bind looks for them.
    inflater.inflate(R.layout.number_picker_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static NumberPickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still holding the ID being sought, so the
    // message below names the first missing view in the order add, input, remove.
    missingId: {
      View view = rootView;
      id = R.id.add;
      FrameLayout add = ViewBindings.findChildViewById(view, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = ViewBindings.findChildViewById(view, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.remove;
      FrameLayout remove = ViewBindings.findChildViewById(view, id);
      if (remove == null) {
        break missingId;
      }

      return new NumberPickerLayoutBinding(rootView, add, input, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
