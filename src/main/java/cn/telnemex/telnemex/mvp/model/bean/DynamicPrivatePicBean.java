package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

public class DynamicPrivatePicBean implements Serializable {

    /**
     * "actionPhoto"://照片id
     * "flag":1  第一个点赞人是否好友  1是 2不是
     */

    public String actionPhoto;
    /**
     * flag is 1 when the first liker is a friend and 2 otherwise, stored as a string.
     */
    public String flag;
}
