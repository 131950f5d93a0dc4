// Stand-in for the sign-in screen that FirebaseUI Auth opens (FirebaseUI is not served by the
// package registry). A plain sign-in stand-in: the user types the e-mail of their account at the
// provider (Google, Facebook or Apple) and taps Continuar; the identity is signed in to the
// stand-in FirebaseAuth with an unsigned ID token naming it (sub = provider:e-mail), and the screen
// ends with RESULT_OK. Back ends it with RESULT_CANCELED, a cancelled sign-in. It must be declared
// in the app manifest to be started.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

public class SignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        ArrayList<String> providers = getIntent().getStringArrayListExtra(AuthUI.EXTRA_PROVIDERS);
        String provider = providers == null || providers.isEmpty() ? "google.com" : providers.get(0);
        String providerName = provider.substring(0, 1).toUpperCase(Locale.ROOT)
                + provider.substring(1).replace(".com", "");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Continuar con " + providerName + ": el correo de tu cuenta");
        EditText email = new EditText(this);
        email.setHint("Correo");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button next = new Button(this);
        next.setText("Continuar");
        next.setOnClickListener(v -> {
            String address = email.getText().toString().trim().toLowerCase(Locale.ROOT);
            if (!address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                email.setError("Correo no válido");
                return;
            }
            String appName = getIntent().getStringExtra(AuthUI.EXTRA_APP_NAME);
            FirebaseAuth.getInstance(FirebaseApp.getInstance(appName))
                    .signInWithCustomToken(idToken(provider, address));
            setResult(RESULT_OK);
            finish();
        });
        layout.addView(title);
        layout.addView(email);
        layout.addView(next);
        setContentView(layout);
    }

    /** An unsigned JWT with the claims a Firebase ID token carries for this identity. */
    private static String idToken(String provider, String email) {
        try {
            JSONObject claims = new JSONObject()
                    .put("sub", provider + ":" + email)
                    .put("email", email)
                    .put("name", email.substring(0, email.indexOf('@')))
                    .put("firebase", new JSONObject().put("sign_in_provider", provider));
            return part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(claims.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
