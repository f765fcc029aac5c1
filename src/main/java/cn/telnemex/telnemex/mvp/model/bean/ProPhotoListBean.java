/*
 * Pairs one photo address with an int visibility flag.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class ProPhotoListBean {
    public String actionPhoto;  //图片地址
    public int flag;    //是否公开，0：公开，1：私密
}
