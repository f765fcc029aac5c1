// Stand-in for the openinstall SDK's public facade, over the in-tree core (com.fm.openinstall.task).
// Its attribution server is a stand-in with no install data, so getInstall hands an AppData whose
// channel and data are "".
package com.fm.openinstall;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.ChannelInfo;
import com.fm.openinstall.result.ResultCode;
import com.fm.openinstall.task.OpenInstallCore;

import org.json.JSONException;

public final class OpenInstall {
    /** Calls back once, on the main thread, with the install data the core has stored. */
    public static void getInstall(final AppInstallAdapter adapter) {
        OpenInstallCore.getInstance().install(result -> {
            ChannelInfo info = new ChannelInfo();
            try {
                if (result.getCode() == ResultCode.SUCCESS) {
                    info = ChannelInfo.parse(result.getData());
                }
            } catch (JSONException ignored) {
            }
            adapter.onInstall(new AppData(info.getChannelCode(), info.getBind()));
        }, 0);
    }
}
