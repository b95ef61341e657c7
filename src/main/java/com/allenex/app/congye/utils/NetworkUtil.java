/*
 * True when NetWorkUtils reports Wi-Fi or any other connected network.
 */
package com.allenex.app.congye.utils;

import android.content.Context;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        return new NetWorkUtils(context).getNetType() != 0;
    }
}
