// Stand-in for the sign-in screen that FirebaseUI Auth opens (FirebaseUI is not served by the
// package registry). It signs nobody in: it ends at once with RESULT_CANCELED, which the caller
// reads as a cancelled sign-in. It must be declared in the app manifest to be started.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;

public class SignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
