/*
 * A plain holder with a getter and setter for each field and no checks; every field stays null
 * until set.
 */
package com.belvoro.publishvideo.bean;

/**
 * 分类筛选结果(EventBus): id 三级分类id, sid 二级分类id, name 分类名称
 */
public class FilterBean {

    private String id;
    private String sid;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
