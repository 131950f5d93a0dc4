/*
 * Wraps the root of the accounts-info layout, which is the only view kept. Both inflate paths
 * build the layout and pass it to bind, which checks the root and casts it.
 */
package cl.reign.smu.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cl.reign.smu.sso.R;

/**
 * Binds sso_accounts_info, which has no views with ids; only the root is held.
 */
public final class SsoAccountsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SsoAccountsInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoAccountsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoAccountsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.sso_accounts_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoAccountsInfoBinding bind(@NonNull View rootView) {
    // No child ids are looked up here, so a null root is the only case rejected, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout's root is a LinearLayout.
    return new SsoAccountsInfoBinding((LinearLayout) rootView);
  }
}
