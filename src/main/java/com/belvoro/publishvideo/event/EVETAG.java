package com.belvoro.publishvideo.event;

/**
 * Event标签
 */
public class EVETAG {


    /**
     * 刷新地址
     */
    public static final String REFRESH_ADDRESS = "REFRESH_ADDRESS";

    /**
     * 刷新ACCOUNT
     */
    public static final String REFRESH_ACCOUNT = "REFRESH_ACCOUNT";

    /**
     * 刷新库存
     */
    public static final String REFRESH_STOCK = "REFRESH_STOCK";

    /**
     * 刷新分享
     */
    public static final String REFRESH_SHARE = "REFRESH_SHARE";

    /**
     * 刷新手机号
     */
    public static final String REFRESH_PHONE = "REFRESH_PHONE";

    /**
     * 刷新活动进行的状态
     */
    public static final String REFRESH_ACTIVE_PLAN = "REFRESH_ACTIVE_PLAN";

    /**
     * 刷新完成的状态
     */
    public static final String REFRESH_ACTIVE_FINISH = "REFRESH_ACTIVE_FINISH";

    /**
     * 刷新平台订单列表
     */
    public static final String REFRESH_ORDER = "REFRESH_ORDER";

}
