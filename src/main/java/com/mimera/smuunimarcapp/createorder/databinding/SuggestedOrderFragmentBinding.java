/*
 * Binds the suggested order fragment layout, whose root is a LinearLayout, and exposes two
 * continue buttons, the list and the select-all checkbox as typed fields. Either inflate overload
 * builds the layout and then passes its root to bind, which looks up each child by ID and
 * constructs the binding. A caller that already holds an inflated view can call bind directly. A
 * missing child stops binding with a NullPointerException that names its resource ID.
 */
package com.mimera.smuunimarcapp.createorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mimera.core.util.view.Button;
import com.mimera.smuunimarcapp.createorder.R;

public final class SuggestedOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final MaterialButton continueNoSuggestedBtn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatCheckBox selectAll;

  private SuggestedOrderFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueBtn, @NonNull MaterialButton continueNoSuggestedBtn,
      @NonNull RecyclerView list, @NonNull AppCompatCheckBox selectAll) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.continueNoSuggestedBtn = continueNoSuggestedBtn;
    this.list = list;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from parent and leaves attaching to the explicit addView below; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.suggested_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedOrderFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order continueBtn, continueNoSuggestedBtn, list, selectAll; at the first
    // null, control leaves the block with id still holding that view's ID, so a missing list gives
    // a message ending in the resource name of R.id.list.
    missingId: {
      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.continueNoSuggestedBtn;
      MaterialButton continueNoSuggestedBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueNoSuggestedBtn == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.selectAll;
      AppCompatCheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here even when all four children exist.
      return new SuggestedOrderFragmentBinding((LinearLayout) rootView, continueBtn,
          continueNoSuggestedBtn, list, selectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
