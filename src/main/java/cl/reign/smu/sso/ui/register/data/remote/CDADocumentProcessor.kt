package cl.reign.smu.sso.ui.register.data.remote

import com.contentful.java.cda.rich.CDARichDocument

/**
 * Turns a rich-text document into displayable text, one entry per block.
 */
interface CDADocumentProcessor {

    fun process(document: CDARichDocument): List<CharSequence>
}
