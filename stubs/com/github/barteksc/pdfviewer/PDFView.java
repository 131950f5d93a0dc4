// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer, a JCenter artifact
// that Maven Central does not serve): fromBytes(...).onError(...).load() shows every page of the
// document, each as the text it draws, in a vertical scroll; not a PDF with pages is an error.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

public class PDFView extends RelativeLayout {

    /** A page object (its content stream's object number). */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b[^>]*?/Contents\\s+(\\d+)\\s+0\\s+R");
    /** A string a content stream shows: (…) Tj or (…) '. */
    private static final Pattern SHOWN = Pattern.compile("\\(((?:[^()\\\\]|\\\\.)*)\\)\\s*(?:Tj|')");

    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        ScrollView scroll = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    private void load(byte[] bytes, OnErrorListener onErrorListener) {
        pages.removeAllViews();
        // The platform's PdfRenderer needs the native pdfium library, which Robolectric lacks, so
        // each page shows the text its content stream draws (its Tj strings), one view a page
        String pdf = new String(bytes, StandardCharsets.ISO_8859_1);
        Matcher page = PAGE.matcher(pdf);
        while (page.find()) {
            Matcher stream = Pattern.compile("(?s)\\b" + page.group(1) + " 0 obj\\s*<<(.*?)>>\\s*stream\\r?\\n(.*?)\\r?\\nendstream").matcher(pdf);
            StringBuilder text = new StringBuilder();
            if (stream.find()) {
                String content = stream.group(2);
                if (stream.group(1).contains("/FlateDecode")) {
                    try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(content.getBytes(StandardCharsets.ISO_8859_1)))) {
                        content = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
                    } catch (IOException e) {
                        content = "";
                    }
                }
                Matcher shown = SHOWN.matcher(content);
                while (shown.find()) text.append(text.length() > 0 ? "\n" : "").append(shown.group(1).replaceAll("\\\\(.)", "$1"));
            }
            TextView view = new TextView(getContext());
            view.setBackgroundColor(Color.WHITE);
            view.setText(text);
            pages.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (pages.getChildCount() == 0 && onErrorListener != null) {
            onErrorListener.onError(new IOException("Not a PDF document with pages"));
        }
    }

    public class Configurator {

        private final byte[] bytes;
        private OnErrorListener onErrorListener;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public void load() {
            PDFView.this.load(bytes, onErrorListener);
        }
    }
}
