/*
 * Maps an image-upload reply: error_code at the top level and a DataBean holding the image string.
 * That string can join several addresses with commas, so readers split it themselves. The
 * accessors keep the underscore so their property name matches error_code.
 */
package com.belvoro.publishvideo.bean;

public class UplaodImgBean {

    private int error_code;
    private DataBean data;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String image;           //图片地址(多张以逗号分隔)

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
