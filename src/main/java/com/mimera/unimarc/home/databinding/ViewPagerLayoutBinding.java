/*
 * Inflates view_pager_layout and binds a TabLayout and a ViewPager held under its LinearLayout
 * root. bind looks up tabs first, then couponViewPager, and throws with the resource name of the
 * first one not found, so a layout missing both reports only tabs.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mimera.unimarc.home.R;

public final class ViewPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager couponViewPager;

  private ViewPagerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs, @NonNull ViewPager couponViewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.couponViewPager = couponViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only gives layout params; attaching is done by hand below and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.view_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every lookup stores its id before the null check, so breaking out leaves id
    // on the view that failed.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.couponViewPager;
      ViewPager couponViewPager = ViewBindings.findChildViewById(rootView, id);
      if (couponViewPager == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast needs a LinearLayout root.
      return new ViewPagerLayoutBinding((LinearLayout) rootView, tabs, couponViewPager);
    }
    // getResourceName turns the int id into package:type/name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
