/*
 * Tests the gift catalogue sync and image downloading. GiftInitializer writes the catalogue into
 * the local gift table and starts DownloadGiftImgService with the list of image URLs still missing
 * from the gift directory. The service then fetches those images into the paths stored on each
 * row. The tests cover the whole path from the main screen, skipping an unchanged catalogue,
 * replacing a changed one, queueing only images that are absent, and downloading past empty or
 * repeated entries.
 */
package cn.telnemex.telnemex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.telnemex.telnemex.HomeFixture;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.app.service.DownloadGiftImgService;
import cn.telnemex.telnemex.greendao.gen.GiftBeanDao;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;
import cn.telnemex.telnemex.mvp.ui.activity.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gift catalogue sync into the local store and the image downloads it queues (jobs 110–112). */
@RunWith(RobolectricTestRunner.class)
public class GiftInitializerTest extends HomeFixture {

    private static GiftBean gift(String id, String price) {
        // Test gift whose image URL follows the id, with a fixed update time and no local path
        // yet.
        return new GiftBean(null, id, "gift" + id, price, "http://h/files/gift_" + id + ".png", "1735000000000", null);
    }

    /** Syncs the catalogue as the main screen does and returns the image URLs queued for download, or null. */
    private static List<String> sync(Activity activity, GiftBean... gifts) {
        new GiftInitializer().initGifts(activity, Arrays.asList(gifts));
        Intent queued = shadowOf(activity).getNextStartedService();
        // Reads the URL list passed to the next started service; null means the sync queued no
        // download at all.
        return queued == null ? null : queued.getStringArrayListExtra("giftImageList");
    }

    private static GiftBeanDao dao(Activity activity) {
        return ((TelnemexApp) activity.getApplication()).getDaoSession().getGiftBeanDao();
    }

    @Test
    public void mainScreenStoresServerCatalogueAndServiceDownloadsItsImages() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The main screen fetches the server catalogue asynchronously; the wait ends once its four
        // gifts are stored.
        waitFor(() -> dao(main).count() == 4);
        Intent queued = shadowOf(main).getNextStartedService();
        // The main screen may start other services first, so those are skipped until the download
        // service's intent appears.
        while (queued != null && !DownloadGiftImgService.class.getName().equals(queued.getComponent().getClassName())) {
            queued = shadowOf(main).getNextStartedService();
        }
        assertEquals(4, queued.getStringArrayListExtra("giftImageList").size());
        // Runs the service by hand with the queued intent, because Robolectric records started
        // services without running them.
        Robolectric.buildService(DownloadGiftImgService.class, queued).create().startCommand(0, 1);
        List<String> paths = new ArrayList<>();
        for (GiftBean g : dao(main).loadAll()) paths.add(g.nativePath);
        // Downloads finish off the main thread, so the test waits until every stored path points
        // to a non-empty file.
        waitFor(() -> paths.stream().allMatch(p -> new File(p).length() > 0));
        for (String p : paths) assertTrue(p, new File(p).length() > 0);
    }

    @Test
    public void changedCatalogueReplacesTheRowsAndUnchangedOneIsLeftAlone() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // First sync stores both gifts and queues both images.
        assertEquals(2, sync(activity, gift("1", "1"), gift("2", "5")).size());
        GiftBean row = dao(activity).loadAll().get(0);
        row.nativePath = "kept";
        // The row is marked so a rewrite of the table would show up below.
        dao(activity).update(row);
        // An identical catalogue queues nothing, and the marked row stays, so the table was not
        // rewritten.
        assertNull(sync(activity, gift("1", "1"), gift("2", "5")));
        assertEquals("kept", dao(activity).loadAll().get(0).nativePath);
        // Changing one price makes the catalogue differ, so the rows are replaced.
        sync(activity, gift("1", "1"), gift("2", "8"));
        List<GiftBean> rows = dao(activity).loadAll();
        assertEquals(2, rows.size());
        assertEquals("8", rows.get(1).giftPrice);
        // The replaced first row carries its derived gift-directory path again, not the marker.
        assertTrue(rows.get(0).nativePath.endsWith("/gift_1.png"));
    }

    @Test
    public void onlyImagesNotYetOnDiskAreQueued() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // gift_1.png already exists on disk, so only gift 2's image should be queued.
        assertTrue(new File(FileUtils.getGiftDir(activity), "gift_1.png").createNewFile());
        assertEquals(Collections.singletonList("http://h/files/gift_2.png"), sync(activity, gift("1", "1"), gift("2", "5")));
        // The stored path is set to the gift directory file even before the image is downloaded.
        assertEquals(new File(FileUtils.getGiftDir(activity), "gift_2.png").getAbsolutePath(), dao(activity).loadAll().get(1).nativePath);
    }

    @Test
    public void anEmptyOrRepeatedEntryDoesNotHoldUpTheNextGiftsImage() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        assertTrue(new File(FileUtils.getGiftDir(activity), "gift_1.png").createNewFile());
        String first = server.url() + "files/gift_1.png";
        Intent intent = new Intent(activity, DownloadGiftImgService.class)
                .putStringArrayListExtra("giftImageList", new ArrayList<>(Arrays.asList("", first, first, server.url() + "files/gift_2.png")));
        Robolectric.buildService(DownloadGiftImgService.class, intent).create().startCommand(0, 1);
        File second = new File(FileUtils.getGiftDir(activity), "gift_2.png");
        waitFor(() -> second.length() > 0);
        assertTrue("gift_2.png downloaded", second.length() > 0);
    }
}
