/*
 * Turns each top-level node of a Contentful rich text document into a CharSequence. It uses an
 * AndroidProcessor whose heading rendering is overridden by HeadingRenderer.
 */
package com.mimera.core.util

import com.contentful.java.cda.rich.CDARichDocument
import com.contentful.rich.android.AndroidContext
import com.contentful.rich.android.AndroidProcessor
import cl.reign.smu.sso.ui.register.data.remote.HeadingRenderer

class AndroidDocumentProcessor(private val androidContext: AndroidContext) : CDADocumentProcessor {

    private val processor =
        AndroidProcessor.creatingCharSequences().apply {
            val renderer = HeadingRenderer(this)
            overrideRenderer(renderer::canRender, renderer)
        }

    override fun process(document: CDARichDocument): List<CharSequence> =
        document.content.map { processor.process(androidContext, it)!! }
}
