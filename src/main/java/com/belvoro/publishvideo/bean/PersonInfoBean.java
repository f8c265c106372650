/*
 * Maps the person-info reply: code and msg at the top level, plus a nested DataBean of account
 * fields. MyDocFragment reads code 0 as success and then checks data.state. A state of 2 brings up
 * the frozen-account dialog, which clears the stored userId. Sex and birthday are kept as the
 * strings received.
 */
package com.belvoro.publishvideo.bean;

public class PersonInfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * fastjson fills these fields through the bean accessors, so renaming a field or accessor
     * changes which reply key it reads.
     */
    public static class DataBean {

        /**
         * An int that defaults to 0 when the key is absent; 0 is not 2, so such a reply counts as
         * not frozen.
         */
        private int state;              //账号状态（2->已冻结）
        private String head;            //头像
        private String nickname;        //昵称
        private String account;         //账号
        private String phone;           //手机号
        private String sex;             //性别(1->男,2->女)
        private String brithday;        //生日

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBrithday() {
            return brithday;
        }

        public void setBrithday(String brithday) {
            this.brithday = brithday;
        }
    }
}
