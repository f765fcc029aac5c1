/*
 * Groups a video id with its upload address and upload auth strings.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class VideoUploadAuthBean
{
    public String videoId;
    public String uploadAddress;
    public String uploadAuth;
}
