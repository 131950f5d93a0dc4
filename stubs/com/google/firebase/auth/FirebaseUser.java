// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served by the package
// registry). Holds the user's Firebase ID token, made by the stand-in sign-in screen.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String idToken;

    FirebaseUser(@NonNull String idToken) {
        this.idToken = idToken;
    }

    /** Completes with the user's ID token; there is no server to refresh it from here. */
    @NonNull
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}
