// Stand-in for android-pdf-viewer's (com.github.barteksc) OnErrorListener, which no registry serves
// here: called when a document cannot be loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
