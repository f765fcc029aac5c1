package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

/**
 * Serializable so it can be passed between screens.
 */
public class ShareBean implements Serializable{

    public String photo;    //封面地址
    public String videoFrame; //视频帧
    public String title;    //标题
    public String customerId;   //用户id
    public String shareCode;    //分享码
    public String postId;   //动态id
    public String postType; //动态类型，action，news
    public String photoUrl;    //图片地址
    public String msg; //消息
    /**
     * Combined with shareCode or postId when building a link.
     */
    public String shareHost;    //主机地址
}
