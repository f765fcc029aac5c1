/*
 * Holds a video's icon, URL and width and height, all as Strings.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class VideoInfo
{
    public    String videoIcon;
    public    String videoUrl;
    public    String videoWide;
    public    String videoHigh;
}
