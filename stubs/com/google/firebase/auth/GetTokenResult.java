// Stand-in for com.google.firebase.auth.GetTokenResult (firebase-auth is not served by the package
// registry): the result of FirebaseUser.getIdToken.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class GetTokenResult {

    @Nullable
    private final String token;

    GetTokenResult(@Nullable String token) {
        this.token = token;
    }

    /** The Firebase ID token. */
    @Nullable
    public String getToken() {
        return token;
    }
}
