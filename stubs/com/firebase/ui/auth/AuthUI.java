// Stand-in for com.firebase.ui.auth.AuthUI (FirebaseUI Auth is not served by the package registry).
// A plain sign-in stand-in: the sign-in intent it builds opens SignInActivity, where the user types
// the e-mail of the provider's account.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

public final class AuthUI {

    /** Extra of the sign-in intent: the chosen providers' ids. */
    public static final String EXTRA_PROVIDERS = "providers";
    /** Extra of the sign-in intent: whether Smart Lock may be used. */
    public static final String EXTRA_SMART_LOCK_ENABLED = "smartLockEnabled";
    /** Extra of the sign-in intent: the FirebaseApp's name. */
    public static final String EXTRA_APP_NAME = "appName";

    private final FirebaseApp app;

    private AuthUI(FirebaseApp app) {
        this.app = app;
    }

    /** AuthUI for the FirebaseApp of that name; that app must be initialized first. */
    @NonNull
    public static AuthUI getInstance(@NonNull String appName) {
        return new AuthUI(FirebaseApp.getInstance(appName));
    }

    @NonNull
    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder(app.getApplicationContext(), app.getName());
    }

    /** Builds the intent that starts the sign-in screen. */
    public static final class SignInIntentBuilder {
        private final Context context;
        private final String appName;
        private final List<IdpConfig> providers = new ArrayList<>();
        private boolean smartLockEnabled = true;

        private SignInIntentBuilder(Context context, String appName) {
            this.context = context;
            this.appName = appName;
        }

        @NonNull
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            smartLockEnabled = enabled;
            return this;
        }

        @NonNull
        public SignInIntentBuilder setAvailableProviders(@NonNull List<IdpConfig> idpConfigs) {
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }

        @NonNull
        public Intent build() {
            ArrayList<String> providerIds = new ArrayList<>();
            for (IdpConfig config : providers) {
                providerIds.add(config.getProviderId());
            }
            return new Intent(context, SignInActivity.class)
                    .putStringArrayListExtra(EXTRA_PROVIDERS, providerIds)
                    .putExtra(EXTRA_SMART_LOCK_ENABLED, smartLockEnabled)
                    .putExtra(EXTRA_APP_NAME, appName);
        }
    }

    /** One identity provider offered on the sign-in screen, with its options in params. */
    public static class IdpConfig {
        private final String providerId;
        private final Bundle params;

        IdpConfig(@NonNull String providerId, @NonNull Bundle params) {
            this.providerId = providerId;
            this.params = params;
        }

        @NonNull
        public String getProviderId() {
            return providerId;
        }

        @NonNull
        public Bundle getParams() {
            return new Bundle(params);
        }

        public static class Builder {
            private final String providerId;
            private final Bundle params = new Bundle();

            public Builder(@NonNull String providerId) {
                this.providerId = providerId;
            }

            /** Options of this provider; subclasses put theirs here before build. */
            @NonNull
            protected final Bundle getParams() {
                return params;
            }

            @NonNull
            public IdpConfig build() {
                return new IdpConfig(providerId, new Bundle(params));
            }
        }

        public static final class AppleBuilder extends Builder {
            public AppleBuilder() {
                super("apple.com");
            }

            /** OAuth scopes asked of Apple, such as "email" and "name". */
            @NonNull
            public AppleBuilder setScopes(@NonNull List<String> scopes) {
                getParams().putStringArrayList("scopes", new ArrayList<>(scopes));
                return this;
            }
        }
    }
}
