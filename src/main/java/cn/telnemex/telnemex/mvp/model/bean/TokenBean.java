/*
 * A plain Serializable holder of price, flag and status values. It declares no serialVersionUID,
 * so changing its fields changes its serialized form and breaks reading copies saved earlier.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

public class TokenBean implements Serializable
{

    public    int relation;
    public    float audioPrice;
    public    float vedioPrice;
    public    int audioStartPrice;
    public    int audioStartTime;
    public    String videoAbnormityTime;
    public    int vedioStartPrice;
    public    int vedioStartTime;
    public    String audioAbnormityTime;
    public    int vedioFlag;
    public    int audioFlag;
    public    int receptionFlag;
    public    String speStatus;

}
