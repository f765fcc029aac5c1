/*
 * Holds one specialist list entry as public, mutable fields with no methods. It is Serializable,
 * so every field value must itself be serializable when an instance is written out.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

public class SpecialistListBean implements Serializable
{
  
    public    String customerId;
    public    String speName;
    public    String spePhoto;
    public    int serveCnt;
    public    int fansCnt;
    public    String job;
    public    int vedioFlag;
    public    int audioFlag;
    public    double vedioPrice;
    public    double audioPrice;
    public    double vedioPriceX;
    public    double audioPriceX;
    public    int attentionCnt;
    public    double st;
    public    String usualCity;
    public    int online;
    public    int isCertified;
    public    String antistop;
    public    String antistopDt;
    public    int nowSt;
    /**
     * These four fields are declared as Object, so they accept any value. Serializing the bean
     * throws NotSerializableException if a stored value is not Serializable.
     */
    public    Object albumX;
    public    Object album2X;
    public    Object album;
    public    Object album2;
    public    String speStatus;
}
