/*
 * Four int constants numbered 0 through 3: NORMAL, START, END and ATOM.
 */
package com.allenex.app.congye.widget.timeline;

public class TimeLineItemType {
    public final static int NORMAL = 0;
    public final static int START = 1;
    public final static int END = 2;
    public final static int ATOM = 3;
}
