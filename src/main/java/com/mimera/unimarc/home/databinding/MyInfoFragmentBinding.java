/*
 * Binds my_info_fragment into one object holding its LinearLayout root, a TextView and six
 * DisabledInputView fields, so callers fill the form through typed references. bind looks the
 * seven children up one by one in a fixed order and builds the instance only after all are found;
 * the first missing child aborts the whole bind with an exception naming it. Both inflate
 * overloads end in bind.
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
import com.mimera.unimarc.home.util.view.DisabledInputView;

/**
 * Binds my_info_fragment: the social network label and one disabled input per profile field.
 */
public final class MyInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rrss;

  @NonNull
  public final DisabledInputView userAddress;

  @NonNull
  public final DisabledInputView userAddressComplement;

  @NonNull
  public final DisabledInputView userEmail;

  @NonNull
  public final DisabledInputView userName;

  @NonNull
  public final DisabledInputView userPass;

  @NonNull
  public final DisabledInputView userPhone;

  /**
   * Argument order matches the lookup order in bind. Six arguments share the DisabledInputView
   * type, so swapping two of them still compiles and silently binds the wrong view to a field;
   * keep the orders aligned when adding a field.
   */
  private MyInfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView rrss, @NonNull DisabledInputView userAddress, @NonNull DisabledInputView userAddressComplement, @NonNull DisabledInputView userEmail, @NonNull DisabledInputView userName, @NonNull DisabledInputView userPass, @NonNull DisabledInputView userPhone) {
    this.rootView = rootView;
    this.rrss = rrss;
    this.userAddress = userAddress;
    this.userAddressComplement = userAddressComplement;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userPass = userPass;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root: with a null parent no layout params are built for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; addView attaches it on
    // request and throws if parent is null then.
    View root = inflater.inflate(R.layout.my_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Order is rrss, userAddress, userAddressComplement, userEmail, userName, userPass, userPhone,
    // with id reassigned before each lookup. If userEmail and userPhone are both absent, the
    // message names userEmail and userPhone is never searched.
    missingId: {
      id = R.id.rrss;
      TextView rrss = ViewBindings.findChildViewById(rootView, id);
      if (rrss == null) {
        break missingId;
      }

      id = R.id.userAddress;
      DisabledInputView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.userAddressComplement;
      DisabledInputView userAddressComplement = ViewBindings.findChildViewById(rootView, id);
      if (userAddressComplement == null) {
        break missingId;
      }

      id = R.id.userEmail;
      DisabledInputView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userName;
      DisabledInputView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPass;
      DisabledInputView userPass = ViewBindings.findChildViewById(rootView, id);
      if (userPass == null) {
        break missingId;
      }

      id = R.id.userPhone;
      DisabledInputView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MyInfoFragmentBinding((LinearLayout) rootView, rrss, userAddress, userAddressComplement, userEmail, userName, userPass, userPhone);
    }
    // The resource name, ending in :id/ plus the entry, identifies which of the seven lookups
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
