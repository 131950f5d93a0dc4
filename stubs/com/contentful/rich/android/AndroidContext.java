// Stand-in for com.contentful.rich.android.AndroidContext from Contentful's rich-text renderer for
// Android (not served by the package registry): the Android context a rich-text rendering runs in.
package com.contentful.rich.android;

import android.content.Context;

import androidx.annotation.NonNull;

public class AndroidContext {

    private final Context context;

    public AndroidContext(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public Context getContext() {
        return context;
    }
}
