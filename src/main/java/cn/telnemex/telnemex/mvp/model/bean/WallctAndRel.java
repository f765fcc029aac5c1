/*
 * A plain holder with no methods and no serialization. Every field is a String except time, which
 * is a long.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class WallctAndRel
{
    public String gBal;
    public String rBal;
    public String rel;

    public String voicePrice;
    public String txtPrice;
    public String cId;
    public String sex;
    public String tSex;
    public String Online;
    public String Price;

    public String pId;

    public String checkChatFlag;
    public String tCF;

    public long time;

}
