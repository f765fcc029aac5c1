package cn.telnemex.telnemex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/**
 * The start command (README): the backend stand-in on a free port, the app (API and uploads) pointed at it, the launcher from the
 * manifest launched as Android does, followed to the first screen that stays; prints its texts and saves a PNG
 * under target/screens. It does the host's part only and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Port 0 leaves the choice of port to the server, and url() reports the one it took.
        ApiServer server = ApiServer.start(0);
        ChatPrefs.putStringCommit(RuntimeEnvironment.getApplication(), ChatPrefs.baseUrl, server.url());
        // The upload endpoint is the API URL minus its last character, e.g. a URL ending in "/"
        // loses that slash.
        ChatPrefs.putStringCommit(RuntimeEnvironment.getApplication(), ChatPrefs.ossEndpoint, server.url().substring(0, server.url().length() - 1));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first matching activity; with no launcher activity, get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Intent next = launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity screen = null;
        while (next != null) {
            // setup() takes the activity through create, start, resume and visible, with the
            // intent that started it.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Thirty rounds of a 100 ms real sleep and 200 ms of idled looper time give about 3 s
            // for background threads and 6 s of simulated main-thread time before the next screen
            // is read.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            // Returns the intent this screen started, or null, which ends the loop. Only the first
            // started intent of each screen is followed.
            next = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        View root = screen.getWindow().getDecorView();
        // Math.max keeps both sizes at least 1, since createBitmap rejects zero. An unlaid-out 0×0
        // decor view thus gives a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File out = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
        // Creates target/screens on the first run so the stream can open.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved " + out.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        // A hidden or gone view skips its whole subtree. The walk is depth-first, so texts print
        // in view-tree order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
