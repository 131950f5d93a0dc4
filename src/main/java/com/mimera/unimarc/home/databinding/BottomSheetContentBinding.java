/*
 * Binds a LinearLayout-rooted bottom sheet layout holding a title TextView, an ImageView and a
 * second TextView. The inflate overloads inflate the layout detached, optionally add it to parent,
 * and pass the root to bind. bind looks the three ids up in order and casts the root to
 * LinearLayout. The first absent id is reported by resource name in a NullPointerException.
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

import com.mimera.unimarc.home.R;

public final class BottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ImageView establecimientoIconSucursales;

  @NonNull
  public final TextView textDummy1;

  private BottomSheetContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull ImageView establecimientoIconSucursales,
      @NonNull TextView textDummy1) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.establecimientoIconSucursales = establecimientoIconSucursales;
    this.textDummy1 = textDummy1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetContentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // A view with this id is found whether it is a direct child of the root or nested deeper;
      // the LinearLayout root itself is not checked.
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.establecimiento_icon_sucursales;
      ImageView establecimientoIconSucursales = ViewBindings.findChildViewById(rootView, id);
      if (establecimientoIconSucursales == null) {
        break missingId;
      }

      id = R.id.text_dummy1;
      TextView textDummy1 = ViewBindings.findChildViewById(rootView, id);
      if (textDummy1 == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type causes a ClassCastException.
      return new BottomSheetContentBinding((LinearLayout) rootView, bottomSheetTitle,
          establecimientoIconSucursales, textDummy1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
