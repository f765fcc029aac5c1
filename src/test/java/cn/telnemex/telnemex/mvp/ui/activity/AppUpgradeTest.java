package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.dialog.AppUpgradeDialog;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppUpgradeTest extends ProfilesFixture {
    @SuppressWarnings("unchecked")
    private void publish(String version) throws Exception {
        // Edits the server's stored version map in place, so the main screen's next version check
        // reads these values.
        Map<String, String> v = (Map<String, String>) stored("version");
        v.put("version", version);
        // isOpen "1" marks the published version as active.
        v.put("isOpen", "1");
        v.put("content", "修复了一些问题");
    }

    private static Dialog startApp() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpgradeDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionRaisesTheUpgradePrompt() throws Exception {
        publish("2");
        Dialog prompt = startApp();
        assertTrue(prompt instanceof AppUpgradeDialog && prompt.isShowing());
        assertEquals("修复了一些问题", ((TextView) prompt.findViewById(R.id.dialog_app_upgrade_content)).getText().toString());
        // The cancel button dismisses the prompt.
        prompt.findViewById(R.id.dialog_app_upgrade_cancel_btn).performClick();
        assertTrue(!prompt.isShowing());
    }

    @Test
    public void theCurrentVersionDoesNot() throws Exception {
        publish("1");
        // With "1" published, whatever dialog is latest must not be the upgrade prompt.
        assertTrue(!(startApp() instanceof AppUpgradeDialog));
    }
}
