// Stand-in for the NIM SDK's RecentContact: a session with its unread count.
package com.netease.nimlib.sdk.msg.model;

public interface RecentContact {
    String getContactId();

    int getUnreadCount();
}
