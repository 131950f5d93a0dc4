// Stand-in for com.contentful.rich.android.AndroidProcessor from Contentful's rich-text renderer for
// Android (not served by the package registry). Turns a rich-text node into a result by the first
// renderer whose checker accepts the node; renderers given to overrideRenderer are asked first.
package com.contentful.rich.android;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contentful.java.cda.rich.CDARichBlock;
import com.contentful.java.cda.rich.CDARichHorizontalRule;
import com.contentful.java.cda.rich.CDARichHyperLink;
import com.contentful.java.cda.rich.CDARichList;
import com.contentful.java.cda.rich.CDARichListItem;
import com.contentful.java.cda.rich.CDARichMark;
import com.contentful.java.cda.rich.CDARichNode;
import com.contentful.java.cda.rich.CDARichOrderedList;
import com.contentful.java.cda.rich.CDARichText;
import com.contentful.rich.android.renderer.chars.BlockRenderer;

import java.util.ArrayList;
import java.util.List;

public class AndroidProcessor<T> {

    /** Tells whether a renderer handles the node. */
    public interface Checker {
        boolean canRender(@Nullable AndroidContext context, @NonNull CDARichNode node);
    }

    /** Renders one node. */
    public interface Renderer<T> {
        @Nullable
        T render(@NonNull AndroidContext context, @NonNull CDARichNode node);
    }

    private static final class Entry<T> {
        final Checker checker;
        final Renderer<T> renderer;

        Entry(Checker checker, Renderer<T> renderer) {
            this.checker = checker;
            this.renderer = renderer;
        }
    }

    private final List<Entry<T>> renderers = new ArrayList<>();

    protected AndroidProcessor() {
    }

    /**
     * A processor that renders text (with its bold, italic, underline and code marks), links, lists,
     * horizontal rules and every other block into styled CharSequences.
     */
    @NonNull
    public static AndroidProcessor<CharSequence> creatingCharSequences() {
        AndroidProcessor<CharSequence> processor = new AndroidProcessor<>();
        processor.addRenderer((context, node) -> node instanceof CDARichText, AndroidProcessor::renderText);
        processor.addRenderer((context, node) -> node instanceof CDARichHorizontalRule, (context, node) -> "\n");
        processor.addRenderer((context, node) -> node instanceof CDARichHyperLink, (context, node) -> {
            SpannableStringBuilder builder = processor.renderChildren(context, (CDARichBlock) node);
            Object data = ((CDARichHyperLink) node).getData();
            if (data instanceof String) {
                builder.setSpan(new URLSpan((String) data), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return builder;
        });
        processor.addRenderer((context, node) -> node instanceof CDARichList, (context, node) -> {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            boolean ordered = node instanceof CDARichOrderedList;
            int number = 1;
            for (CDARichNode child : ((CDARichList) node).getContent()) {
                CharSequence item = processor.process(context, child);
                if (item == null) continue;
                builder.append(ordered ? (number++ + ". ") : "\u2022 ").append(item);
            }
            return builder;
        });
        processor.addRenderer((context, node) -> node instanceof CDARichListItem,
                (context, node) -> processor.renderChildren(context, (CDARichBlock) node));
        BlockRenderer blockRenderer = new BlockRenderer(processor);
        processor.addRenderer(blockRenderer::canRender, blockRenderer);
        return processor;
    }

    /** Puts the renderer before all others, so it wins for the nodes its checker accepts. */
    public void overrideRenderer(@NonNull Checker checker, @NonNull Renderer<T> renderer) {
        renderers.add(0, new Entry<>(checker, renderer));
    }

    /** Puts the renderer after all others. */
    public void addRenderer(@NonNull Checker checker, @NonNull Renderer<T> renderer) {
        renderers.add(new Entry<>(checker, renderer));
    }

    /** The rendering of the node, or null when no renderer handles it. */
    @Nullable
    public T process(@NonNull AndroidContext context, @NonNull CDARichNode node) {
        for (Entry<T> entry : renderers) {
            if (entry.checker.canRender(context, node)) {
                return entry.renderer.render(context, node);
            }
        }
        return null;
    }

    /** Renders the block's children one after another, leaving out those nothing renders. */
    @NonNull
    public SpannableStringBuilder renderChildren(@NonNull AndroidContext context, @NonNull CDARichBlock block) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (CDARichNode child : block.getContent()) {
            T rendered = process(context, child);
            if (rendered instanceof CharSequence) {
                builder.append((CharSequence) rendered);
            } else if (rendered != null) {
                builder.append(rendered.toString());
            }
        }
        return builder;
    }

    private static CharSequence renderText(AndroidContext context, CDARichNode node) {
        CDARichText text = (CDARichText) node;
        SpannableStringBuilder builder = new SpannableStringBuilder(text.getText());
        for (CDARichMark mark : text.getMarks()) {
            Object span = null;
            if (mark instanceof CDARichMark.CDARichMarkBold) {
                span = new StyleSpan(Typeface.BOLD);
            } else if (mark instanceof CDARichMark.CDARichMarkItalic) {
                span = new StyleSpan(Typeface.ITALIC);
            } else if (mark instanceof CDARichMark.CDARichMarkUnderline) {
                span = new UnderlineSpan();
            } else if (mark instanceof CDARichMark.CDARichMarkCode) {
                span = new TypefaceSpan("monospace");
            }
            if (span != null) {
                builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
