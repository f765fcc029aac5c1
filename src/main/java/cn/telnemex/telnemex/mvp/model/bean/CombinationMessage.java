/*
 * Message record with body, creation time, custom type, sender details, pay flag and progress.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class CombinationMessage {

    public String body;
    public long createdDate;
    public String mCustomType;

    public String mSenderSex;
    public String mSenderAvatarUrl;

    public int mIsPay;

    public int progress;
    public String messageId;
    public String mSenderIsPayed;


    /**
     * Always returns null; no field feeds it.
     */
    public Object getNotificationType() {
        return null;
    }
}
