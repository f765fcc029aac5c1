/*
 * Turns a wakeup into an ApiResult within a 10-second limit. With no uri it posts parameters that
 * putClipData builds from the payload to decode-wakeup-url. With a uri it branches on the first
 * path segment: a "c" link is decoded locally and an "h" link is sent to the same endpoint. Any
 * other uri gives a SUCCESS result with a message and no data.
 */
package com.fm.openinstall.task;

import android.net.Uri;

import com.fm.openinstall.AppInfoUtil;
import com.fm.openinstall.error.ErrorCode;
import com.fm.openinstall.model.PbPayload;
import com.fm.openinstall.result.ApiResult;
import com.fm.openinstall.result.ResultCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class DecodeWakeupTask extends TimedTask {
    private OpenInstallCore client;
    private Uri uri;
    private PbPayload payload;

    DecodeWakeupTask(OpenInstallCore client, ResultListener listener, Uri uri, PbPayload payload) {
        super(listener, 10000);
        this.client = client;
        this.uri = uri;
        this.payload = payload;
    }

    @Override
    public final ApiResult runTask(long timeoutLeft) {
        ApiResult apiResult = client.getInitResult(timeoutLeft);
        if (apiResult != null) {
            return apiResult;
        }
        // Without a uri the payload is the only source, so the request carries what putClipData
        // adds to a fresh parameter map.
        if (uri == null) {
            if (!AppInfoUtil.isNetworkAvailable(client.context)) {
                apiResult = new ApiResult(ResultCode.NETWORK_ERROR, ErrorCode.NETWORK_UNAVAILABLE);
                apiResult.setMessage("network unavailable");
                return apiResult;
            }
            Map<String, String> httpParam = AppInfoUtil.newParams();
            OpenInstallCore.putClipData(httpParam, payload);
            String url = client.buildApiUrl("decode-wakeup-url");
            apiResult = AppInfoUtil.request(url, client.getAppKey(client.context), httpParam);
            client.applyConfig(apiResult.getData());

        } else {
            List<String> segments = uri.getPathSegments();
            // Segments come from the uri path only, so for a path of /c/abc they are [c, abc]; the
            // prefix match ignores case.
            if (segments != null && segments.size() > 0) {
                // "c": the data is carried in the link itself; "h": the link is decoded by the server
                if (segments.get(0).equalsIgnoreCase("c")) {
                    // The second segment is decoded by decodeSegment and returned as data without
                    // any network call, while a bare /c gives SUCCESS with empty data.
                    if (segments.size() > 1) {
                        String channelData = AppInfoUtil.decodeSegment(segments.get(1));
                        apiResult = new ApiResult(ResultCode.SUCCESS, 1);
                        apiResult.setData(channelData);
                    } else {
                        apiResult = new ApiResult(ResultCode.SUCCESS, 1);
                        apiResult.setData("");
                    }
                } else if (segments.get(0).equalsIgnoreCase("h")) {
                    // Only the "h" branch needs the network, so availability is checked here and
                    // not before the segment switch.
                    if (!AppInfoUtil.isNetworkAvailable(client.context)) {
                        apiResult = new ApiResult(ResultCode.NETWORK_ERROR, ErrorCode.NETWORK_UNAVAILABLE);
                        apiResult.setMessage("network unavailable");
                        return apiResult;
                    }
                    HashMap<String, String> httpParam = new HashMap<>();
                    // The full uri string, query included, is sent for the server to decode.
                    httpParam.put("wakeupUrl", uri.toString());
                    String host = client.buildApiUrl("decode-wakeup-url");
                    apiResult = AppInfoUtil.request(host, client.getAppKey(client.context), httpParam);
                    client.applyConfig(apiResult.getData());

                } else {
                    // Unknown prefixes and a uri with no path segments both end as SUCCESS with
                    // code 1 and only a message, so the result code alone does not show that the
                    // link was understood.
                    apiResult = new ApiResult(ResultCode.SUCCESS, 1);
                    apiResult.setMessage("The wakeup parameter is invalid");
                }
            } else {
                apiResult = new ApiResult(ResultCode.SUCCESS, 1);
                apiResult.setMessage("The wakeup parameter is invalid");
            }
        }
        return apiResult;
    }
}
