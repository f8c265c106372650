/*
 * Wraps the event name given when permissions were requested; it is set once in the constructor
 * and has no setter.
 */
package com.belvoro.publishvideo.event;

/**
 * 权限获取成功后通过EventBus发出，event为请求权限时传入的事件名
 */
public class PermissionEvent {

    private String event;

    public PermissionEvent(String event) {
        this.event = event;
    }
}
