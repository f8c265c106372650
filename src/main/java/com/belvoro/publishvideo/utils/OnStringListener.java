/*
 * Single-string callback; Player passes the finished track's url to it.
 */
package com.belvoro.publishvideo.utils;

public interface OnStringListener {
    void onString(String string);
}
