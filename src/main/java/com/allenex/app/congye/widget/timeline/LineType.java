/*
 * Four int constants numbered 0 through 3: NORMAL, BEGIN, END and ONLYONE.
 */
package com.allenex.app.congye.widget.timeline;

public class LineType {
    public final static int NORMAL = 0;
    public final static int BEGIN = 1;
    public final static int END = 2;
    public final static int ONLYONE = 3;
}
