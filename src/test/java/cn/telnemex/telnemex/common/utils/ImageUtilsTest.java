/*
 * Checks the file name that watermarking gives a photo's copy. A blank 40 by 30 bitmap is saved to
 * the cache directory as cardA.png and wrapped in a one-photo album. The copy's name must keep the
 * whole base name, followed by digits and then .jpg.
 */
package cn.telnemex.telnemex.common.utils;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The watermarked copies that a specialist application uploads in place of its album photos. */
@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {
    @Test
    public void theWatermarkedCopyKeepsThePhotosWholeNameBeforeItsTime() {
        String photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cardA.png").getPath();
        ImageUtils.saveBitmapToPath(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), photo);
        List<List<String>> album = new ArrayList<>(Collections.singletonList(new ArrayList<>(Collections.singletonList(photo))));
        // addWatermarkToImages returns lists in the album's shape, so get(0).get(0) is the copy of
        // the only photo; only its file name is compared.
        String copy = new File(ImageUtils.addWatermarkToImages(album).get(0).get(0)).getName();
        assertTrue(copy, copy.matches("cardA\\d+\\.jpg"));
    }
}
