/*
 * Binds a layout whose root is itself a single TextView, so the binding's root and its text field
 * are the same view object.
 */
package cl.reign.unimarc.savingvisits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cl.reign.unimarc.savingvisits.R;

public final class ItemPrizeTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemPrizeTitleBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_prize_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeTitleBinding bind(@NonNull View rootView) {
    // There is no child lookup here, so the only check is on the root itself, which fails with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root to TextView throws ClassCastException if the layout root is another view
    // type; text and getRoot() then return the same instance.
    TextView text = (TextView) rootView;

    return new ItemPrizeTitleBinding((TextView) rootView, text);
  }
}
