/*
 * Wraps a layout whose only view is a RecyclerView used as the legal list, so the root and
 * legalList are the same object. bind does no child lookup; it only checks for null and casts the
 * view.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cl.reign.smu.sso.R;

public final class TosModalBottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView legalList;

  private TosModalBottomSheetContentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView legalList) {
    this.rootView = rootView;
    this.legalList = legalList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TosModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TosModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tos_modal_bottom_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TosModalBottomSheetContentBinding bind(@NonNull View rootView) {
    // There is no id to report here, so a null root fails with the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the passed view is not a RecyclerView.
    RecyclerView legalList = (RecyclerView) rootView;

    return new TosModalBottomSheetContentBinding((RecyclerView) rootView, legalList);
  }
}
