/*
 * Pairs an int index with a question id, both public fields set by the constructor.
 */
package com.allenex.app.congye.view.exam.event;

public class Comprehensive {
    private static final String TAG = "Comprehensive";
    public int index;
    public String questionId;

    public Comprehensive(int index, String questionId) {
        this.index = index;
        this.questionId = questionId;
    }

}
