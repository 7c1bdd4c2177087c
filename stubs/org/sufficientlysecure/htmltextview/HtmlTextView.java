// Stand-in for the html-textview library (not served by any registry here): only the members this app calls.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * TextView that shows HTML; tapping a link goes to the OnClickATagListener with the link's href
 * (or, with no listener set, opens the link as usual).
 */
public class HtmlTextView extends TextView {

    private OnClickATagListener onClickATagListener;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickATagListener(OnClickATagListener onClickATagListener) {
        this.onClickATagListener = onClickATagListener;
    }

    /**
     * Renders html with Html.fromHtml and makes its links tappable.
     */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new ATagSpan(span.getURL()), start, end, flags);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }

    /**
     * A link that reports its href to the listener.
     */
    private class ATagSpan extends URLSpan {

        ATagSpan(String url) {
            super(url);
        }

        @Override public void onClick(View widget) {
            if (onClickATagListener != null) {
                onClickATagListener.onClick(widget, getURL());
            } else {
                super.onClick(widget);
            }
        }
    }
}
