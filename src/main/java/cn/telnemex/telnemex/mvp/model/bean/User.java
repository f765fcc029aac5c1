/*
 * Read-only record filled by Gson: avatarUrl comes from the JSON key avatar_url, and the other
 * fields come from keys named like them.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A row of the users list (UserService /users): id, login name and avatar.
 */
public class User {
    private int id;
    private String login;
    @SerializedName("avatar_url")
    private String avatarUrl;

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
