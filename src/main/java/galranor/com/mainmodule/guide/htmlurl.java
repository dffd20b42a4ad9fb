/*
 * Turns an HTML string into styled text whose links also respond to clicks. getClickableHtml
 * parses the markup and passes each URLSpan to setLinkClickable, which lays a MyClickableSpan over
 * the same range and gives it that URLSpan so the click can read the address.
 */
package galranor.com.mainmodule.guide;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

public class htmlurl {

    public CharSequence getClickableHtml(String url) {
        Spanned spannedHtml = Html.fromHtml(url);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        // The search covers the whole text, so input without anchors gives an empty array and
        // comes back with no clickable spans added.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0,spannedHtml.length(), URLSpan.class);
        for(final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                    final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        MyClickableSpan mClickableSpan = new MyClickableSpan();
        mClickableSpan.setUrlSpan(urlSpan);
        // The new span reuses the link's start, end and flags, and the URLSpan is left in place,
        // so both spans cover the same text.
        clickableHtmlBuilder.setSpan(mClickableSpan, start, end, flags);
    }

    /**
     * With a void return type this is an ordinary method that does nothing, not a constructor.
     */
    public void htmlurl() {
    }

    public class MyClickableSpan extends ClickableSpan {

        private URLSpan urlSpan;

        @Override
        public void onClick(View widget) {
            // A click only prints the stored link address to standard output.
            System.out.println(urlSpan.getURL());
        }

        public URLSpan getUrlSpan() {
            return urlSpan;
        }

        public void setUrlSpan(URLSpan urlSpan) {
            this.urlSpan = urlSpan;
        }
    }
}
