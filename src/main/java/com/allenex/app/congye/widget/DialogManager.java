/*
 * Static helpers that build an AlertDialog and show it at once, so callers get no dialog object
 * back. One variant only informs; the other reports which of its two buttons was tapped through
 * CustomDialogCloseListener.
 */
package com.allenex.app.congye.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogManager {

    /**
     * Receives the choice from showNormalDialog; AlertDialog closes itself after either button, so
     * implementations need not dismiss it.
     */
    public interface CustomDialogCloseListener {
        void yesClick();

        void noClick();
    }

    /**
     * 只有一个按钮的提示框
     */
    public static void showMsgDialog(Context context, String message, String title, String button) {
        // A null click listener makes the button just close the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(button, null).show();
    }

    /**
     * 两个按钮的确认框：no 为左边按钮，yes 为右边按钮
     */
    public static void showNormalDialog(Context context, String message, String title, String no, String yes,
                                        final CustomDialogCloseListener listener) {
        // listener must not be null, because both click handlers call it without a check.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.noClick();
                    }
                })
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.yesClick();
                    }
                })
                .show();
    }
}
