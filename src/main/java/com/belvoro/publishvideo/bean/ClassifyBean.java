/*
 * Holds a parsed category response: a status code, a message and a list of category entries.
 * ListFilterFragment parses it with fastjson, treats code 0 as success, and shows the entries in
 * its list. Each entry carries its id, name, level and parent id, plus a selection flag that the
 * client sets itself.
 */
package com.belvoro.publishvideo.bean;

import java.util.List;

public class ClassifyBean {

    private String msg;
    private int code;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category entry. fastjson fills it through the setters, so a key missing from the JSON
     * leaves an int at 0 and a String at null.
     */
    public static class DataBean {

        // 选中状态
        private boolean isSeclect;

        private int tId;                //分类Id
        private String tName;           //分类名称
        private long l_addtime;         //添加时间
        private int l_delete;           //是否删除
        private String l_message1;        //标记，不为空则为系统预设分类
        private int l_leve;             //等级，一级=1，二级=2，三级=3以此类推
        /**
         * ListFilterFragment passes this parent id on as FilterBean's sid. For example, a
         * level-two entry with l_fid 5 sends "5".
         */
        private int l_fid;              //上一等级分类id，若是原始上级分类，则为0


        public boolean isSeclect() {
            return isSeclect;
        }

        public void setSeclect(boolean seclect) {
            isSeclect = seclect;
        }

        /**
         * gettName/settName and getTName/setTName read and write the same tName field, so either
         * pair gives the same value.
         */
        public String gettName() {
            return tName;
        }

        public void settName(String tName) {
            this.tName = tName;
        }

        public int getL_fid() {
            return l_fid;
        }

        public void setL_fid(int l_fid) {
            this.l_fid = l_fid;
        }

        public int getL_leve() {
            return l_leve;
        }

        public void setL_leve(int l_leve) {
            this.l_leve = l_leve;
        }

        public String getTName() {
            return tName;
        }

        public void setTName(String tName) {
            this.tName = tName;
        }

        public String getL_message1() {
            return l_message1;
        }

        public void setL_message1(String l_message1) {
            this.l_message1 = l_message1;
        }

        public int getL_delete() {
            return l_delete;
        }

        public void setL_delete(int l_delete) {
            this.l_delete = l_delete;
        }

        public long getL_addtime() {
            return l_addtime;
        }

        public void setL_addtime(long l_addtime) {
            this.l_addtime = l_addtime;
        }

        public int getTId() {
            return tId;
        }

        public void setTId(int tId) {
            this.tId = tId;
        }
    }
}
