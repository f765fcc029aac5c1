/*
 * Holds the mutable placement state that a gift renderer reads each frame: target point, pivot and
 * offset ratios, scale settings, rotation and an optional parent. It uses -10000 and -1 as unset
 * markers. Its one piece of logic turns a move between two points into a heading in degrees,
 * measured clockwise from screen-up.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.bsr;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class BSRGiftTransform {

    protected int duration = 3000;

    /**
     * -10000 means no fixed rotation, so the renderer follows the movement heading instead.
     */
    public float fixedRotation = -10000f;

    protected BSRGiftTransform parent;

    protected float startAngle = -10000;
    protected float rotation;

    public float scale = -1;

    /*Matrix*/
    protected float pivotXRatio = 0.5f;//中心点
    protected float pivotYRatio = 0.5f;
    protected float offsetXRatio = 0;
    protected float offsetYRatio = 0;

    protected float translateX = 0;
    protected float translateY = 0;

    protected float extraOffset = 0;
    protected boolean mirrored = false;

    protected boolean locked = false;

    public float lastX = -10000f;
    public float lastY = -10000f;
    public float targetX;
    public float targetY;

    protected float fitScale = -10000f;
    protected boolean centerHorizontal = false;

    protected List<Float> timestamps = new ArrayList<>();

    protected List<GiftFrameListener> listeners = new ArrayList<>();

    public float getRotation() {
        return rotation;
    }

    protected PointF lastPoint;
    protected List<PointF> points = new ArrayList<>();
    protected List<Float> angles = new ArrayList<>();

    protected PointF origin = new PointF(0, 0);
    protected PointF anchor = new PointF(0, 0);

    /**
     * This field persists between computeAngle calls.
     */
    private double angle;

    /*
     *同tanθ=[(y1-y0)/(x1-x0)]。
     *其中(x0,y0)为初始点，(x1,y1)为终点
     * */
    public float computeAngle(float x1, float y1, float x2, float y2) {
        double k = (double) (y2 - y1) / (x2 - x1);
        double tanA = Math.abs((0 - k) / (0 * k + 1));
        double a = Math.atan(tanA);
        //弧度值转化为角度值
        a = a / Math.PI * 180;
        // Results run from 0 to 360: 0 points toward smaller y, 90 right, 180 down and 270 left.
        // When both points share a y value, including when they coincide, no branch matches and
        // the previous call's angle is returned, 0 at first.
        if ((x2 > x1) && (y2 < y1)) {
            //第一象限
            angle = 90 - a;
        } else if ((x2 > x1) && (y2 > y1)) {
            //第二象限
            angle = 90 + a;
        } else if ((x2 < x1) && (y2 > y1)) {
            //第三象限
            angle = 270 - a;
        } else if ((x2 < x1) && (y2 < y1)) {
            //第四象限
            angle = 270 + a;
        } else if ((x2 == x1) && (y2 < y1)) {
            angle = 0;
        } else if ((x2 == x1) && (y2 > y1)) {
            angle = 180;
        }
        return (float) angle;
    }

}
