/*
 * Holds one page of a file-list response: status code, total count, message and the page's
 * entries. DocFragment parses it with fastjson, checks for code 0 and appends the data entries to
 * the list its adapter draws. Each entry combines the file's own fields (f_ prefix, title, url,
 * img) with fields of the uploading account (m_ prefix, nickname). Entries are Serializable, so a
 * tapped one can travel whole in an Intent extra to DocDetailActivity.
 */
package com.belvoro.publishvideo.bean;

import java.io.Serializable;
import java.util.List;

public class FileListBean {

    private int code;
    private int count;
    private String msg;
    /**
     * Replaces the page's entries when set; DocFragment calls list.addAll on this, so a successful
     * response is expected to carry a list here.
     */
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One file entry as the server returns it. It implements Serializable because DocFragment
     * passes it through Intent.putExtra("data", ...). Every field is a primitive or a String, so
     * default Java serialization needs no other Serializable types.
     */
    public static class DataBean implements Serializable {

        /**
         * createTime and f_addtime are both kept as raw long values; nothing in the shown code
         * converts them to dates.
         */
        private long createTime;        // 音频创建时间
        private long f_addtime;         // 音频添加时间
        private int f_adel;
        private String f_content;      //文件描述
        private int f_id;               // 文件ID
        private String f_link;         // 文件链接
        /**
         * f_mid and m_id are described as user ids on the file side and on the account side of the
         * joined record.
         */
        private int f_mid;              // 用户id
        private int f_onelabel;
        /**
         * If the key is absent, fastjson leaves this at 0, so a missing state reads as the first
         * listed state (审核中).
         */
        private int f_state;            // 审核状态(0->审核中,1->通过,2->不通过)
        /**
         * f_twolabel and f_threelabel are category ids at the levels that
         * ClassifyBean.DataBean.l_leve numbers 2 and 3.
         */
        private int f_threelabel;        // 三级分类id
        private int f_twolabel;            // 二级分类id
        private int f_type;
        /**
         * f_type and type are stored separately from f_type2 and are read only through their own
         * getters.
         */
        private int f_type2;            // 文件类型(1->视频，2->音频，3->文档，4->图片)
        /**
         * Like f_state, an absent value stays 0, which the comment maps to "not deleted by the
         * user".
         */
        private int f_udel;            // 用户是否删除(0->否,1->是)
        private int id;
        private String img;             // 音频封面
        private String m_account;       // 账号
        private long m_creattime;       // 账号创建时间
        private int m_del;
        private int m_id;               //用户id
        private String m_img;
        private String m_password;      //密码
        /**
         * As with the other int codes, a missing value defaults to 0, the first listed state.
         */
        private int m_state;            //账号状态（0->正常,1->禁用,2->已冻结）
        private String nickname;        //用户昵称
        private String title;           //视频标题
        private int type;
        private String url;             //视频地址

        /**
         * fastjson fills every field below through its setter. The getter and setter names keep
         * the underscore spelling of the JSON keys.
         */
        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getM_img() {
            return m_img;
        }

        public void setM_img(String m_img) {
            this.m_img = m_img;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getF_threelabel() {
            return f_threelabel;
        }

        public void setF_threelabel(int f_threelabel) {
            this.f_threelabel = f_threelabel;
        }

        public int getF_mid() {
            return f_mid;
        }

        public void setF_mid(int f_mid) {
            this.f_mid = f_mid;
        }

        public String getF_link() {
            return f_link;
        }

        public void setF_link(String f_link) {
            this.f_link = f_link;
        }

        public String getF_content() {
            return f_content;
        }

        public void setF_content(String f_content) {
            this.f_content = f_content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getF_type() {
            return f_type;
        }

        public void setF_type(int f_type) {
            this.f_type = f_type;
        }

        public int getF_type2() {
            return f_type2;
        }

        public void setF_type2(int f_type2) {
            this.f_type2 = f_type2;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getF_udel() {
            return f_udel;
        }

        public void setF_udel(int f_udel) {
            this.f_udel = f_udel;
        }

        public int getM_state() {
            return m_state;
        }

        public void setM_state(int m_state) {
            this.m_state = m_state;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getF_adel() {
            return f_adel;
        }

        public void setF_adel(int f_adel) {
            this.f_adel = f_adel;
        }

        public int getM_del() {
            return m_del;
        }

        public void setM_del(int m_del) {
            this.m_del = m_del;
        }

        public int getF_onelabel() {
            return f_onelabel;
        }

        public void setF_onelabel(int f_onelabel) {
            this.f_onelabel = f_onelabel;
        }

        public long getM_creattime() {
            return m_creattime;
        }

        public void setM_creattime(long m_creattime) {
            this.m_creattime = m_creattime;
        }

        public long getF_addtime() {
            return f_addtime;
        }

        public void setF_addtime(long f_addtime) {
            this.f_addtime = f_addtime;
        }

        public String getM_password() {
            return m_password;
        }

        public void setM_password(String m_password) {
            this.m_password = m_password;
        }

        public int getF_state() {
            return f_state;
        }

        public void setF_state(int f_state) {
            this.f_state = f_state;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getF_id() {
            return f_id;
        }

        public void setF_id(int f_id) {
            this.f_id = f_id;
        }

        public String getM_account() {
            return m_account;
        }

        public void setM_account(String m_account) {
            this.m_account = m_account;
        }

        public int getF_twolabel() {
            return f_twolabel;
        }

        public void setF_twolabel(int f_twolabel) {
            this.f_twolabel = f_twolabel;
        }

        public int getM_id() {
            return m_id;
        }

        public void setM_id(int m_id) {
            this.m_id = m_id;
        }
    }
}
