package pl.dalnevan.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.byoutline.secretsauce.utils.CustomTypefaceSpan;

/**
 * Builds styled text fluently. of wraps a string in a SpannableStringBuilder, each apply method
 * attaches one span over a character range and returns the same builder for chaining, and build
 * hands out the underlying builder. Ranges use indices into the text, start inclusive and end
 * exclusive, and must lie within it, or setSpan throws.
 */
public class SpanBuilder {
    private String text;
    private SpannableStringBuilder builder;

    public static SpanBuilder of(String text) {
        return new SpanBuilder(text);
    }

    private SpanBuilder(String text) {
        this.text = text;
        builder = new SpannableStringBuilder(text);
    }

    public SpanBuilder applyTypeface(String typefaceName, Typeface typeface) {
        if (typefaceName == null) {
            // A null name is replaced so that CustomTypefaceSpan always gets a string.
            typefaceName = "";
        }
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(typefaceName, typeface);
        // Covers the whole text. INCLUSIVE_EXCLUSIVE lets text inserted at the start take the
        // typeface, while text appended at the end does not.
        builder.setSpan(typefaceSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanBuilder applyAbsoluteSize(int textSize, int from, int to) {
        // The true flag makes textSize count in density-independent pixels rather than raw pixels.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize, true);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge at its own size.
        builder.setSpan(absoluteSizeSpan, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanBuilder applyTypefaceRange(String typefaceName, Typeface typeface, int start, int end) {
        if (typefaceName == null) {
            typefaceName = "";
        }
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(typefaceName, typeface);
        builder.setSpan(typefaceSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;

    }

    public SpanBuilder applyUnderline(int start, int end) {
        UnderlineSpan underlineSpan = new UnderlineSpan();
        builder.setSpan(underlineSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;

    }

    public SpanBuilder applyForegroundColor(int color, int start, int end) {
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        builder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;

    }

    public SpanBuilder applyClickableSpan(int start, int end, ClickableSpan clickableSpan) {
        builder.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        // Returns the same instance on every call. Later apply calls therefore still change text
        // already handed out.
        return builder;
    }
}
