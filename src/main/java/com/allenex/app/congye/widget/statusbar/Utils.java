/*
 * Looks up the platform's status bar height resource by name at run time.
 */
package com.allenex.app.congye.widget.statusbar;

import android.content.Context;

public class Utils {

    /**
     * 状态栏高度（px），取系统的 status_bar_height，没有时为 0
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
