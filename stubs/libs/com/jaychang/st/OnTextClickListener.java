// Stand-in for SimpleText (com.jaychang.st OnTextClickListener), written from the app's calls.
package com.jaychang.st;

public interface OnTextClickListener {
    /** text is the clicked range's characters. */
    void onClicked(CharSequence text, Range range, Object tag);
}
