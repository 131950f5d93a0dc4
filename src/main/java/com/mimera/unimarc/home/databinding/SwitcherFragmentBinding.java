/*
 * Binds the switcher screen, a ScrollView holding a custom coupon section, geolocation text and
 * toggle container, several status and picture images, and an included store options block. bind
 * looks up ten ids in a fixed order; each null check breaks out to one shared exception that names
 * the id being tried, and the included block is turned into a StoreOptionsLayoutBinding before the
 * binding is built. inflate always builds the tree first and binds it afterwards, optionally
 * adding it to a parent in between.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.util.view.customcouponsection.CustomCouponSectionView;

public final class SwitcherFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomCouponSectionView customCouponSection;

  @NonNull
  public final TextView geoLocationText;

  @NonNull
  public final LinearLayout geoLocationToggleContainer;

  @NonNull
  public final ImageView locInfo;

  @NonNull
  public final TextView locStatus;

  @NonNull
  public final ImageView locStatusIcon;

  @NonNull
  public final ImageView notifications;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView placeholder;

  /**
   * A nested binding rather than a view; its own fields reach the two inner LinearLayouts
   * directly.
   */
  @NonNull
  public final StoreOptionsLayoutBinding storeOptions;

  private SwitcherFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CustomCouponSectionView customCouponSection, @NonNull TextView geoLocationText,
      @NonNull LinearLayout geoLocationToggleContainer, @NonNull ImageView locInfo,
      @NonNull TextView locStatus, @NonNull ImageView locStatusIcon,
      @NonNull ImageView notifications, @NonNull ImageView picture, @NonNull ImageView placeholder,
      @NonNull StoreOptionsLayoutBinding storeOptions) {
    this.rootView = rootView;
    this.customCouponSection = customCouponSection;
    this.geoLocationText = geoLocationText;
    this.geoLocationToggleContainer = geoLocationToggleContainer;
    this.locInfo = locInfo;
    this.locStatus = locStatus;
    this.locStatusIcon = locStatusIcon;
    this.notifications = notifications;
    this.picture = picture;
    this.placeholder = placeholder;
    this.storeOptions = storeOptions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitcherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent; the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitcherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind always runs on the inflated root, never on parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.switcher_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitcherFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // The order of checks matters only for the message: with both locInfo and placeholder absent,
    // id is locInfo at the break and that is the name reported.
    missingId: {
      id = R.id.customCouponSection;
      CustomCouponSectionView customCouponSection = ViewBindings.findChildViewById(rootView, id);
      if (customCouponSection == null) {
        break missingId;
      }

      id = R.id.geo_location_text;
      TextView geoLocationText = ViewBindings.findChildViewById(rootView, id);
      if (geoLocationText == null) {
        break missingId;
      }

      id = R.id.geo_location_toggle_container;
      LinearLayout geoLocationToggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (geoLocationToggleContainer == null) {
        break missingId;
      }

      id = R.id.locInfo;
      ImageView locInfo = ViewBindings.findChildViewById(rootView, id);
      if (locInfo == null) {
        break missingId;
      }

      id = R.id.locStatus;
      TextView locStatus = ViewBindings.findChildViewById(rootView, id);
      if (locStatus == null) {
        break missingId;
      }

      id = R.id.locStatusIcon;
      ImageView locStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (locStatusIcon == null) {
        break missingId;
      }

      id = R.id.notifications;
      ImageView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.store_options;
      // The included view is fetched as a plain View because only its presence is checked here;
      // its typed children are found by the nested bind.
      View storeOptions = ViewBindings.findChildViewById(rootView, id);
      if (storeOptions == null) {
        break missingId;
      }
      // A missing child inside the included block throws from StoreOptionsLayoutBinding.bind and
      // reports that inner id instead of store_options.
      StoreOptionsLayoutBinding binding_storeOptions = StoreOptionsLayoutBinding.bind(storeOptions);

      // The ScrollView cast is the last step; a different root type raises ClassCastException only
      // after all ten lookups succeed.
      return new SwitcherFragmentBinding((ScrollView) rootView, customCouponSection,
          geoLocationText, geoLocationToggleContainer, locInfo, locStatus, locStatusIcon,
          notifications, picture, placeholder, binding_storeOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
