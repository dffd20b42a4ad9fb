package galranor.com.mainmodule.guide;

import static org.junit.Assert.*;

import android.text.Spanned;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
public class htmlurlTest {

    @Test
    public void eachLinkBecomesAClickableSpanThatReadsItsLink() {
        Spanned text = (Spanned) new htmlurl().getClickableHtml(
                "请阅读<a href=\"https://example.org/policy\">隐私政策</a>和<a href=\"https://example.org/terms\">用户协议</a>");
        htmlurl.MyClickableSpan[] spans = text.getSpans(0, text.length(), htmlurl.MyClickableSpan.class);
        assertEquals(2, spans.length);
        assertEquals("隐私政策", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("用户协议", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            spans[1].onClick(null);
        } finally {
            System.setOut(out);
        }
        assertEquals("https://example.org/terms", printed.toString().trim());
    }
}
