/*
 * Callback for a machine check, which reports a message and whether the check passed.
 */
package com.allenex.app.congye.view.play;

public interface  DownloadView {
    void isCheckMachineOk(String msg , boolean ok);
}
