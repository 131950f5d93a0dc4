/*
 * Renders rich-text headings of levels 1 to 7 as black text, sized by level and followed by a
 * newline.
 */
package cl.reign.smu.sso.ui.register.data.remote

import android.graphics.Color.BLACK
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.contentful.java.cda.rich.CDARichHeading
import com.contentful.java.cda.rich.CDARichNode
import com.contentful.rich.android.AndroidContext
import com.contentful.rich.android.AndroidProcessor
import com.contentful.rich.android.renderer.chars.BlockRenderer

class HeadingRenderer(processor: AndroidProcessor<CharSequence>) : BlockRenderer(processor) {

    companion object {
        /**
         * Sizes in dp by heading level; the index is the level minus one, so level 1 gets 24 and
         * level 7 gets 10.
         */
        private val SIZE_MAP = listOf(24, 21, 18, 16, 14, 12, 10)
    }

    /**
     * Levels outside 1 to 7 go to other renderers, which keeps the index used in wrap within
     * range.
     */
    override fun canRender(context: AndroidContext?, node: CDARichNode) =
        node is CDARichHeading && node.level in 1..SIZE_MAP.size

    /**
     * Spans cover the text before the newline is appended, and being exclusive they do not extend
     * over it.
     */
    override fun wrap(node: CDARichNode, builder: SpannableStringBuilder) = builder.apply {
        setSpan(AbsoluteSizeSpan(SIZE_MAP[(node as CDARichHeading).level - 1], true),
            0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(BLACK),
            0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        append("\n")
    }
}
