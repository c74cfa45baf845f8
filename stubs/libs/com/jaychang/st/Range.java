// Stand-in for SimpleText (com.jaychang.st Range), written from the app's calls.
package com.jaychang.st;

/** Characters from..to of a SimpleText, both inclusive. */
public class Range {
    public final int from;
    public final int to;

    public Range(int from, int to) {
        this.from = from;
        this.to = to;
    }
}
