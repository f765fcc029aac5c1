/*
 * greenDAO entity that pairs a conversation id with its draft text.
 */
package cn.telnemex.telnemex.mvp.model.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The unsent chat input (draft) kept for a conversation.
 */
@Entity
public class IMBean {
    /**
     * Left null for new drafts, so greenDAO assigns the key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Not declared unique, so finding or replacing a conversation's draft by sessionId is up to
     * the code that queries this table.
     */
    public String sessionId;
    public String draft;

    public IMBean(Long id, String sessionId, String draft) {
        this.id = id;
        this.sessionId = sessionId;
        this.draft = draft;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }
}
