/*
 * Models one entry of a draft or recent-contact list, keyed by a contact id and a session type
 * from the NIM SDK enum. Identity rests on customerId alone: equals and hashCode ignore type,
 * time, tag and counts, so adding a second bean with the same id to a HashSet keeps the first one.
 * Getters and setters expose the id, session type, time and tag under contact-list names.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/**
 * func :  ---草稿实体
 */
public class MsgDraftBean implements Serializable{

    public String customerId;//接受方id
    public String msgType;        // 显示类型
    public String msgShow;       // 介绍
    public int unReadSize;        // 未读消息数量
    public long msgTime;
    public long tag;                // 草稿tag,草稿恒为1,最近联系人1:普通  2:置顶
    public SessionTypeEnum mTypeEnum;


    /**
     * Stores each argument as given, id into customerId and time into msgTime, with no checks for
     * null or negative values.
     */
    public MsgDraftBean(String id, SessionTypeEnum typeEnum,String msgType,String msgShow,int unReadSize,long time,long tag) {
        this.customerId = id;
        this.mTypeEnum = typeEnum;
        this.msgType = msgType;
        this.msgShow = msgShow;
        this.unReadSize = unReadSize;
        this.msgTime = time;
        this.tag = tag;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MsgDraftBean that = (MsgDraftBean) o;

        // Two beans whose ids are both null are equal; beans with id "a" and different tags or
        // times also compare equal.
        return customerId != null ? customerId.equals(that.customerId) : that.customerId == null;

    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, matching equals, which treats two null ids as equal.
        return customerId != null ? customerId.hashCode() : 0;
    }

    public long getTime() {
        return msgTime;
    }

    public void setTime(long item) {
        this.msgTime = item;
    }

    public String getContactId() {
        return customerId;
    }
    public SessionTypeEnum getSessionType() {
        return mTypeEnum;
    }
    /**
     * Sets the same field that getSessionType returns.
     */
    public void seSessionType(SessionTypeEnum type) {
        this.mTypeEnum = type;
    }

    public void setContactId(String item) {
        this.customerId = item;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long item) {
        this.tag = item;
    }

}
