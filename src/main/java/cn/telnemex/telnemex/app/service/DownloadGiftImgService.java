/*
 * Started service that downloads gift images one at a time from a queue of URLs. Each start intent
 * appends its "giftImageList" extra to pendingGifts and sends message 273. The handler downloads
 * the head of the queue on 273 or 274. downloadGift writes into a .tmp file in the gift directory
 * and renames it on success. Whether a URL succeeds, fails or is skipped, its entry is dropped
 * from the head and 274 is sent so the next URL begins. Messages are passed straight to
 * handleMessage, so each step runs synchronously on the caller's thread.
 */
package cn.telnemex.telnemex.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.FileUtils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DownloadGiftImgService  extends Service {
    /**
     * A first-in, first-out queue of URLs. The head is the URL currently being fetched, and it is
     * removed only after it finishes, fails or is skipped.
     */
    List<String> pendingGifts = new ArrayList<>();


    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 273 and 274 do the same thing: they start on the head if there is one. When the
            // queue is empty, the chain simply stops.
            switch (msg.what){
                // 开始下载
                case 273:
                    if(pendingGifts.size() > 0){
                        downloadGift(pendingGifts.get(0));
                    }
                    break;
                // 上一个下载结束
                case 274:
                    if(pendingGifts.size() > 0){
                        downloadGift(pendingGifts.get(0));
                    }
                    break;
                default:
                    break;
            }
        }

    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null){
            ArrayList<String> temp = intent.getStringArrayListExtra("giftImageList");
            // An intent with no extra, or with an empty list, changes nothing.
            if(temp != null && temp.size() > 0){
                pendingGifts.addAll(temp);
                Message msg = Message.obtain();
                msg.what = 273;
                // If a download is already running, this reaches downloadGift with the same head
                // URL, and the currentUrl check makes it a no-op. So appending while busy never
                // starts a second transfer.
                handler.handleMessage(msg);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * URL of the transfer in flight. It is reset to empty when that transfer ends, so the same URL
     * can be fetched again later.
     */
    private String currentUrl;

    /** Drops the head of the queue and starts the next download at once. */
    private void startNext() {
        pendingGifts.remove(0);
        Message msg = Message.obtain();
        msg.what = 274;
        handler.handleMessage(msg);
    }

    private void downloadGift(String url) {
        // An empty URL is dropped from the queue and the next one is started at once.
        if (TextUtils.isEmpty(url)) {
            startNext();
            return;
        }
        if (url.equals(currentUrl)) {//跟当前下载的为同一个文件
            return;
        }
        // This is set before any file work, so a second call for the same URL returns at the check
        // above.
        currentUrl = url;
        final String fileName = DateTextUtils.getPathSuffix(url);
        final String dir = FileUtils.getGiftDir(this);
        final String tmpName = fileName + ".tmp";
        File tmpFile = new File(dir, tmpName);
        // A leftover partial .tmp from an earlier attempt is removed before a new transfer starts.
        if (tmpFile.exists()) tmpFile.delete();
        if(new File(dir, fileName).exists()){//已经下载完成
            // Cleared before moving on. A run of files that already exist is walked through in one
            // chain of nested startNext and downloadGift calls.
            currentUrl = "";
            startNext();
            return;
        }
        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .build()
                .execute(new FileCallBack(dir, tmpName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        currentUrl = "";
                        // The size check guards the removal. A failed URL is dropped and is not
                        // retried.
                        if(pendingGifts.size() > 0){
                            pendingGifts.remove(0);
                        }
                        Message msg = Message.obtain();
                        msg.what = 274;
                        handler.handleMessage(msg);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // Only a finished transfer gets the final name, so the existence check
                        // above counts a file as done only after this rename.
                        response.renameTo(new File(dir, fileName));
                        currentUrl = "";
                        if(pendingGifts.size() > 0){
                            pendingGifts.remove(0);
                        }
                        Message msg = Message.obtain();
                        msg.what = 274;
                        handler.handleMessage(msg);
                    }
                });
    }
}
