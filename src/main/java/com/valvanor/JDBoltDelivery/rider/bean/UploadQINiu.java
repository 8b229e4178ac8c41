/*
 * Maps the upload answer into a flag and a nested Data object; data can be absent, so read the url
 * only after ret is true.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * 上传图片后服务器返回的 upload 结果: ret 为 true 表示上传成功, data.url 为图片地址。
 */
public class UploadQINiu {

    private boolean ret;
    private Data data;

    public boolean isRet() {
        return ret;
    }

    public void setRet(boolean ret) {
        this.ret = ret;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created on its own without an instance of the outer bean.
     */
    public static class Data {
        //图片地址
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
