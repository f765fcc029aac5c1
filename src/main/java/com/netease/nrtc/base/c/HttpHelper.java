/*
 * Sends an HTTP POST with optional headers and body and returns the status code, the response body
 * as text and the Last-Modified time, or null if any step throws. post opens the connection
 * through createConnection, which writes the body before any response is requested. It then reads
 * the reply with readStream and disconnects in a finally block whenever a connection was made.
 */
package com.netease.nrtc.base.c;

import com.netease.nrtc.base.ByteUtils;
import com.netease.nrtc.base.IoUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class HttpHelper {

    private static HttpURLConnection createConnection(URL url, String method, Map<String, String> headers, byte[] data, int timeout) throws IOException {
        HttpURLConnection out = (HttpURLConnection) url.openConnection();
        // Uses the JVM-wide default redirect setting for this connection.
        out.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        out.setRequestMethod(method);
        out.setConnectTimeout(timeout);
        out.setReadTimeout(timeout);
        out.setUseCaches(false);
        out.setDoInput(true);

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                out.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        // The body is written only when data is non-empty, so an empty or absent body sends a POST
        // without output; it must be written here, before getResponseCode, because output cannot
        // be sent once the response is being read.
        if (!ByteUtils.isEmpty(data)) {
            out.setDoOutput(true);
            OutputStream os = out.getOutputStream();
            os.write(data);
            os.flush();
            // Closing the output stream finishes the request body; the connection itself stays
            // open for the response.
            IoUtils.closeQuietly(os);
        }
        return out;
    }

    /***
     * The result of http post API
     */
    public static final class HttpResponse {
        public int    code;          /** Http status code. */
        public String result;        /** Http result. */
        public long   lastModified;  /** Server last modify time. */

        @Override
        public final String toString() {
            return "code:" + code + ", res:" + result;
        }
    }

    /***
     *
     * @param url Http URL.
     * @param headers Http headers.
     * @param data Http request data.
     * @param timeout Http connect/read timeout. Unit is milliseconds.
     * @return See {@link HttpResponse}, or null on failure.
     */
    public static HttpResponse post(String url, Map<String, String> headers, byte[] data, int timeout) {
        HttpResponse hr = null;
        HttpURLConnection httpConnection = null;
        try {
            httpConnection = createConnection(new URL(url), "POST", headers, data, timeout);
            int statusCode = httpConnection.getResponseCode();
            long lastModify = httpConnection.getLastModified();
            // HttpURLConnection throws from getInputStream for error statuses (400 and up), so
            // those end in the catch and post returns null rather than a response carrying that
            // code.
            String res = readStream(httpConnection.getInputStream());
            hr = new HttpResponse();
            hr.code = statusCode;
            hr.result = res;
            hr.lastModified = lastModify;
        } catch (Exception e) {
            // The exception is swallowed, so hr stays null and callers see failure only as a null
            // result.
            e.printStackTrace();
        } finally {
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }
        return hr;
    }

    private static String readStream(InputStream inputStream) throws IOException {
        // A null stream gives an empty result instead of an exception.
        if (inputStream == null) {
            return "";
        }

        BufferedInputStream reader = null;
        try {
            reader = new BufferedInputStream(inputStream);
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int readTotal = 0;
            while ((readTotal = reader.read(buffer)) >= 0) {
                result.write(buffer, 0, readTotal);
            }
            // Bytes are turned into a String with the platform default charset.
            return result.toString();
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }
}
