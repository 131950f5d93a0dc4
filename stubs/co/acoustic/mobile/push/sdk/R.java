// Stand-in for the Acoustic Mobile Push SDK's resource class R: the SDK's AAR (and so its resources) is
// not served, so each id here is the app's own resource of the same name.
package co.acoustic.mobile.push.sdk;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static final int inapp_message_background = com.mimera.core.R.drawable.inapp_message_background;

        private drawable() {
        }
    }
}
