/*
 * Callbacks for an update check and the download that follows, with download progress reported as
 * an int.
 */
package com.allenex.app.congye.view.setting.update;

public interface OnUpdateListener {
    public void onStartCheck();
    public void onFinishCheck(UpdateInfo info);
    public void onStartDownload();
    public void onDownloading(int progress);
    public void onFinshDownload();
}
