/*
 * Binds the eighteen required children of the my_account_fragment screen to typed fields over a
 * CoordinatorLayout root. inflate creates the tree and passes its root to bind. bind looks up each
 * child by id in a fixed order, wraps the loc_toggle view in its own nested binding, then casts
 * the root and builds the holder with final fields. The first id not found stops binding with a
 * NullPointerException naming it, so a layout change that drops or renames any listed id fails at
 * bind time instead of later at first use.
 */
package com.mimera.unimarc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimera.unimarc.home.R;
import com.mimera.unimarc.home.util.view.MyAccountOption;
import com.mimera.unimarc.home.util.view.ProfileView;

public final class MyAccountFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout account;

    @NonNull
    public final LinearLayout app;

    @NonNull
    public final TextView hiddenRut;

    @NonNull
    public final RelativeLayout homeList;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final MyAccountOption legal;

    /**
     * Holds the nested binding that bind creates from the loc_toggle view, rather than the view
     * itself.
     */
    @NonNull
    public final LocToggleLayoutBinding locToggle;

    @NonNull
    public final MyAccountOption logout;

    @NonNull
    public final MyAccountOption myAddresses;

    @NonNull
    public final MyAccountOption myInfo;

    @NonNull
    public final MyAccountOption myPaymentMethods;

    @NonNull
    public final TextView name;

    @NonNull
    public final MyAccountOption privacy;

    @NonNull
    public final ProfileView profile;

    @NonNull
    public final LinearLayout profileHolder;

    @NonNull
    public final MyAccountOption settings;

    @NonNull
    public final MyAccountOption tutorial;

    @NonNull
    public final TextView version;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private MyAccountFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout account, @NonNull LinearLayout app, @NonNull TextView hiddenRut,
            @NonNull RelativeLayout homeList, @NonNull LinearLayout info,
            @NonNull MyAccountOption legal, @NonNull LocToggleLayoutBinding locToggle,
            @NonNull MyAccountOption logout, @NonNull MyAccountOption myAddresses,
            @NonNull MyAccountOption myInfo, @NonNull MyAccountOption myPaymentMethods,
            @NonNull TextView name, @NonNull MyAccountOption privacy,
            @NonNull ProfileView profile, @NonNull LinearLayout profileHolder,
            @NonNull MyAccountOption settings, @NonNull MyAccountOption tutorial,
            @NonNull TextView version) {
        this.rootView = rootView;
        this.account = account;
        this.app = app;
        this.hiddenRut = hiddenRut;
        this.homeList = homeList;
        this.info = info;
        this.legal = legal;
        this.locToggle = locToggle;
        this.logout = logout;
        this.myAddresses = myAddresses;
        this.myInfo = myInfo;
        this.myPaymentMethods = myPaymentMethods;
        this.name = name;
        this.privacy = privacy;
        this.profile = profile;
        this.profileHolder = profileHolder;
        this.settings = settings;
        this.tutorial = tutorial;
        this.version = version;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout that bind was given; through inflate this is the top view
        // of my_account_fragment.
        return rootView;
    }

    @NonNull
    public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree detached, without a container, so no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, and attaching by hand afterwards keeps the inflated view as
        // root. parent must be non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.my_account_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAccountFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        // Lookups run in field order. When several views are missing, only the first is reported,
        // so correcting one id may bring up the next one on the following run.
        missingId:
        {
            id = R.id.account;
            // Each lookup result is cast to the declared local type on assignment, so a view of
            // the wrong class under this id throws ClassCastException instead of reaching the null
            // check.
            LinearLayout account = ViewBindings.findChildViewById(rootView, id);
            if (account == null) {
                break missingId;
            }

            id = R.id.app;
            LinearLayout app = ViewBindings.findChildViewById(rootView, id);
            if (app == null) {
                break missingId;
            }

            id = R.id.hiddenRut;
            TextView hiddenRut = ViewBindings.findChildViewById(rootView, id);
            if (hiddenRut == null) {
                break missingId;
            }

            id = R.id.home_list;
            RelativeLayout homeList = ViewBindings.findChildViewById(rootView, id);
            if (homeList == null) {
                break missingId;
            }

            id = R.id.info;
            LinearLayout info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.legal;
            MyAccountOption legal = ViewBindings.findChildViewById(rootView, id);
            if (legal == null) {
                break missingId;
            }

            id = R.id.loc_toggle;
            // The loc_toggle view is found as a plain View and then handed to
            // LocToggleLayoutBinding.bind, which turns it into the nested binding stored in
            // locToggle.
            View locToggle = ViewBindings.findChildViewById(rootView, id);
            if (locToggle == null) {
                break missingId;
            }
            // This call runs before the remaining lookups, so any exception it raises surfaces
            // ahead of a missing logout or any later id.
            LocToggleLayoutBinding binding2 = LocToggleLayoutBinding.bind(locToggle);

            id = R.id.logout;
            MyAccountOption logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.myAddresses;
            MyAccountOption myAddresses = ViewBindings.findChildViewById(rootView, id);
            if (myAddresses == null) {
                break missingId;
            }

            id = R.id.myInfo;
            MyAccountOption myInfo = ViewBindings.findChildViewById(rootView, id);
            if (myInfo == null) {
                break missingId;
            }

            id = R.id.myPaymentMethods;
            MyAccountOption myPaymentMethods = ViewBindings.findChildViewById(rootView, id);
            if (myPaymentMethods == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.privacy;
            MyAccountOption privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.profile;
            ProfileView profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.profileHolder;
            LinearLayout profileHolder = ViewBindings.findChildViewById(rootView, id);
            if (profileHolder == null) {
                break missingId;
            }

            id = R.id.settings;
            MyAccountOption settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.tutorial;
            MyAccountOption tutorial = ViewBindings.findChildViewById(rootView, id);
            if (tutorial == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            // The CoordinatorLayout cast runs only after every lookup has succeeded; a root of
            // another type throws ClassCastException here.
            return new MyAccountFragmentBinding((CoordinatorLayout) rootView, account, app,
                    hiddenRut, homeList, info, legal, binding2, logout, myAddresses, myInfo,
                    myPaymentMethods, name, privacy, profile, profileHolder, settings, tutorial,
                    version);
        }
        // id still holds the last value assigned, which is the one that was not found.
        // getResourceName turns it into a readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
