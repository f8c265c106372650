/*
 * Carries a progress value and an over flag, which start as 0 and false until set.
 */
package com.belvoro.publishvideo.bean;

/**
 * 文档内核加载进度(EventBus)
 */
public class ProgressBean {

    private int progress;
    private boolean over;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isOver() {
        return over;
    }

    public void setOver(boolean over) {
        this.over = over;
    }
}
