/*
 * Holds a file-upload reply as an int error value and a url string; nothing here decides which
 * error values mean success.
 */
package com.belvoro.publishvideo.bean;

public class UploadFileBean {

    private int error;
    private String url;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
