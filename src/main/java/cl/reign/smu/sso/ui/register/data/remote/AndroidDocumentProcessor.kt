/*
 * Turns a Contentful rich-text document into Android styled text, one CharSequence per top-level
 * node, with HeadingRenderer replacing the default heading rendering.
 */
package cl.reign.smu.sso.ui.register.data.remote

import com.contentful.java.cda.rich.CDARichDocument
import com.contentful.rich.android.AndroidContext
import com.contentful.rich.android.AndroidProcessor

class AndroidDocumentProcessor(
    private val androidContext: AndroidContext,
) : CDADocumentProcessor {

    private val processor = AndroidProcessor.creatingCharSequences().apply {
        val headingRenderer = HeadingRenderer(this)
        overrideRenderer(headingRenderer::canRender, headingRenderer)
    }

    /**
     * A null result for any node throws, failing the whole call.
     */
    override fun process(document: CDARichDocument): List<CharSequence> =
        document.content.map { processor.process(androidContext, it)!! }
}
