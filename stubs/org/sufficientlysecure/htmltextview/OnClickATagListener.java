// Stand-in for the html-textview library (not served by any registry here): only the members this app calls.
package org.sufficientlysecure.htmltextview;

import android.view.View;

/**
 * Receives taps on the links (a tags) of an HtmlTextView, with the link's href.
 */
public interface OnClickATagListener {
    void onClick(View widget, String spannedHref);
}
