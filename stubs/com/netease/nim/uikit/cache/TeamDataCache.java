// Stand-in for NIM UIKit's TeamDataCache: there are no teams, so a member's name is the account.
package com.netease.nim.uikit.cache;

public class TeamDataCache {
    private static final TeamDataCache INSTANCE = new TeamDataCache();

    public static TeamDataCache getInstance() {
        return INSTANCE;
    }

    public String getDisplayNameWithoutMe(String teamId, String account) {
        return account;
    }
}
