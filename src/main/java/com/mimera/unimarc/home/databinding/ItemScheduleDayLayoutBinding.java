/*
 * Inflates item_schedule_day_layout and exposes its dayName and hours texts. Both inflate
 * overloads hand the inflated root to bind. bind finds dayName and then hours, and either throws a
 * NullPointerException naming the first one missing or builds the binding with the root cast to
 * LinearLayout.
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

/**
 * Binds item_schedule_day_layout: one row of a branch schedule, day name and hours.
 */
public final class ItemScheduleDayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView hours;

  private ItemScheduleDayLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dayName, @NonNull TextView hours) {
    this.rootView = rootView;
    this.dayName = dayName;
    this.hours = hours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets this root. Attaching, when requested, is the addView
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_schedule_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dayName;
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      // Looked up only after dayName is found, so when both are missing the error names dayName.
      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      return new ItemScheduleDayLayoutBinding((LinearLayout) rootView, dayName, hours);
    }
    // id still holds the failed lookup's id here, which getResourceName turns into the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
