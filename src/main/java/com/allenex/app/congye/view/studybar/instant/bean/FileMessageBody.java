/*
 * Holds what file-carrying message bodies share: a file name, a local path, a remote address, a
 * secret and a downloaded flag. It is abstract and defines neither describeContents nor
 * writeToParcel, so concrete subclasses must supply Parcelable's methods.
 */
package com.allenex.app.congye.view.studybar.instant.bean;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class FileMessageBody extends MessageBody implements Parcelable{
     private String fileName;
     private String localUrl;
     private String remoteUrl;
     private String secret;
    /**
     * Package-private and marked transient, unlike the other private fields.
     */
    transient boolean downLoad;
    public FileMessageBody() {

    }

    /**
     * Reads nothing from the parcel, so every field keeps its default value.
     */
    protected FileMessageBody(Parcel in) {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public boolean isDownLoad() {
        return downLoad;
    }

    public void setDownLoad(boolean downLoad) {
        this.downLoad = downLoad;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
