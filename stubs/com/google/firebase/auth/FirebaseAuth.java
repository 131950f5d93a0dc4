// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served by the package
// registry). A plain sign-in stand-in: the user that the sign-in screen stand-in
// (com.firebase.ui.auth.SignInActivity) signs in is kept here, with the ID token it was given.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    private final FirebaseApp app;
    @Nullable
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    /** One instance per FirebaseApp, as the real service keeps. */
    @NonNull
    public static synchronized FirebaseAuth getInstance(@NonNull FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app.getName());
        if (auth == null) {
            auth = new FirebaseAuth(app);
            INSTANCES.put(app.getName(), auth);
        }
        return auth;
    }

    @NonNull
    public FirebaseApp getApp() {
        return app;
    }

    /** The signed-in user, or null when nobody is signed in. */
    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in the identity the token names. With no Firebase server here, the token the sign-in
     * screen made is kept as the user's ID token.
     */
    public void signInWithCustomToken(@NonNull String token) {
        currentUser = new FirebaseUser(token);
    }

    /** Forgets the signed-in user. */
    public void signOut() {
        currentUser = null;
    }
}
