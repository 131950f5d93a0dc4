// Stand-in for com.contentful.rich.android.renderer.chars.BlockRenderer from Contentful's rich-text
// renderer for Android (not served by the package registry). Renders a block as its children's
// text, ended by a line break; subclasses change the ending or the styling in wrap.
package com.contentful.rich.android.renderer.chars;

import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contentful.java.cda.rich.CDARichBlock;
import com.contentful.java.cda.rich.CDARichNode;
import com.contentful.rich.android.AndroidContext;
import com.contentful.rich.android.AndroidProcessor;

public class BlockRenderer implements AndroidProcessor.Renderer<CharSequence> {

    protected final AndroidProcessor<CharSequence> processor;

    public BlockRenderer(@NonNull AndroidProcessor<CharSequence> processor) {
        this.processor = processor;
    }

    public boolean canRender(@Nullable AndroidContext context, @NonNull CDARichNode node) {
        return node instanceof CDARichBlock;
    }

    @Nullable
    @Override
    public CharSequence render(@NonNull AndroidContext context, @NonNull CDARichNode node) {
        return wrap(node, processor.renderChildren(context, (CDARichBlock) node));
    }

    /** Finishes the block's text; by default it ends the block with a line break. */
    @NonNull
    protected SpannableStringBuilder wrap(@NonNull CDARichNode node, @NonNull SpannableStringBuilder builder) {
        return builder.append("\n");
    }
}
