/*
 * Walks an ordinary user through becoming a specialist, and a specialist through editing their
 * page, checking the server afterwards. The application goes from the Me tab to the intro, then
 * the real-name check, then the data form. On the form, each text field is filled on its own edit
 * screen, pickers are confirmed as they open, photos come from the album and domains come from a
 * chooser screen. The form is then previewed and submitted. The edit path starts from the
 * specialist's own page and confirms that untouched fields survive the save.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.bean.CustomerspecialistBean;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialistApplicationTest extends ProfilesFixture {
    @Test
    public void anApplicationWithDomainsAndWorkHistoryIsStoredAndPreviewsAsEntered() throws Exception {
        signIn("13800000001", "user123");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.activity_main_rg_tab)).check(R.id.activity_main_rb_me);
        waitFor(() -> main.findViewById(R.id.me_specialist) != null);
        click(main.findViewById(R.id.me_specialist));
        SpecialistAccountActivity intro = Robolectric.buildActivity(SpecialistAccountActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // getNextStartedActivity removes each intent it returns, so this loop empties main's queue
        // of whatever else it started.
        while (shadowOf(main).getNextStartedActivity() != null) { } // the main screen's permission request
        click(intro.findViewById(R.id.act_specialist_account_auth_btn));
        RealNameAuthActivity auth = Robolectric.buildActivity(RealNameAuthActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        ((EditText) auth.findViewById(R.id.et_realname)).setText("赵敏");
        EditText id = auth.findViewById(R.id.et_id_number);
        // With seventeen digits, the next-button tap below is refused and starts nothing.
        id.setText("11010119900101123");
        click(auth.findViewById(R.id.act_real_name_idcard_front_rl));
        pick(auth);
        click(auth.findViewById(R.id.act_real_name_idcard_back_rl));
        pick(auth);
        click(auth.findViewById(R.id.act_auth_next_btn));
        assertNull(shadowOf(auth).getNextStartedActivity());
        // With eighteen digits, the same tap moves on to the data form.
        id.setText("110101199001011234");
        click(auth.findViewById(R.id.act_auth_next_btn));

        WriteSpecialistDataActivity form = Robolectric.buildActivity(WriteSpecialistDataActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        // The name is written first; the preview later shows it back.
        write(form, 0, "赵老师");
        click(form.findViewById(R.id.act_write_data_add_icon));
        choosePhoto(form);
        click(form.findViewById(R.id.act_write_data_add_homepage_image));
        choosePhoto(form);
        click(item(form, R.id.item_write_city));
        // Waits for the first picker dialog to show; the later ones are confirmed right after
        // their click.
        waitFor(ProfilesFixture::dialogShowing);
        confirmPicker();
        click(item(form, R.id.item_write_industry));
        confirmPicker();
        click(item(form, R.id.item_write_exprience));
        confirmPicker();
        write(form, R.id.item_write_organization, "心晴工作室");
        write(form, R.id.item_write_real_position, "咨询师");
        write(form, R.id.item_write_success_case, "陪伴三十位来访者走出失眠");
        write(form, R.id.item_write_real_train_exprience, "2015-2020 心晴工作室 咨询师");
        write(form, R.id.item_write_self_introduce, "擅长睡眠与情绪问题");
        click(item(form, R.id.item_write_good_aera));
        // An array is used because the lambda cannot assign locals; it carries the tags' texts
        // out.
        String[] domains = new String[2];
        forResult(form, AuthChooseDomainActivity.class, choose -> {
            RecyclerView rows = choose.findViewById(R.id.act_auth_domain_recyclerview);
            rows.measure(0, 0);
            // Laid out so the recycler creates its rows and the first row's tag layout exists.
            rows.layout(0, 0, 1080, 1920);
            ViewGroup tags = rows.getChildAt(0).findViewById(R.id.item_auth_domain_tagflowlayout);
            // Selects the first two tags of the first row and records their labels.
            for (int i = 0; i < 2; i++) {
                tags.getChildAt(i).performClick();
                domains[i] = ((TextView) tags.getChildAt(i)).getText().toString();
            }
            clickTitleRight(choose.findViewById(R.id.act_auth_choose_domain_titleview));
        });
        // Joined with "、", the form that both the preview and the stored antistopDt show.
        String chosen = domains[0] + "、" + domains[1];
        RecyclerView album = form.findViewById(R.id.act_write_data_qualification_recyclerview);
        album.measure(0, 0);
        album.layout(0, 0, 1080, 400);
        // The album's first cell opens the photo chooser, giving one qualification photo.
        click(album.getChildAt(0));
        choosePhoto(form);

        // The title-bar button starts the preview; submitting is a separate button, pressed later.
        clickTitleRight(form.findViewById(R.id.act_write_data_titleview));
        SpecDataPreviewActivity preview = Robolectric.buildActivity(SpecDataPreviewActivity.class,
                delivered(shadowOf(form).getNextStartedActivity())).setup().get();
        assertEquals("赵老师", text(preview, R.id.frag_spec_basic_info_name));
        assertEquals(chosen, text(preview, R.id.frag_spec_basic_info_goodaera));
        assertEquals("心晴工作室", text(preview, R.id.frag_spec_basic_info_organization));
        assertEquals(1, ((RecyclerView) preview.findViewById(R.id.act_preview_recyclerview_qualification)).getAdapter().getItemCount());

        click(form.findViewById(R.id.act_write_data_submit));
        waitFor(form::isFinishing);
        CustomerspecialistBean stored = api(AccountApi.class).getSpecialistInfo("10001", "10001").blockingFirst().data.customerspecialist;
        assertEquals(chosen, stored.antistopDt);
        // The city picker was confirmed without changing it, and this is the value it stored.
        assertEquals("北京市-北京市", stored.usualCity);
        assertEquals("2015-2020 心晴工作室 咨询师", stored.experience);
        // Album entries are comma-separated, so one entry means one photo.
        assertEquals(1, stored.qualificationAlbum.split(",").length);
    }

    @Test
    public void aSpecialistEditsTheirPageAndTheRestIsKept() throws Exception {
        login("10002", "1");
        // A snapshot taken before editing, for the fields that must come back unchanged.
        CustomerspecialistBean page = api(AccountApi.class).getSpecialistInfo("10002", "10002").blockingFirst().data.customerspecialist;
        SpecHomePageActivity own = Robolectric.buildActivity(SpecHomePageActivity.class,
                new Intent(app, SpecHomePageActivity.class).putExtra("intent_extra_customer_id", "10002")).setup().get();
        waitFor(() -> ((TextView) own.findViewById(R.id.frag_spec_home_page_is_certify)).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // its taps are 800 ms apart
        click(own.findViewById(R.id.frag_spec_home_page_edit_btn));
        Intent edit = delivered(shadowOf(own).getNextStartedActivity());
        WriteSpecialistDataActivity form = Robolectric.buildActivity(WriteSpecialistDataActivity.class, edit).setup().get();
        // The form opens filled with the page's current data, here the name.
        assertEquals("李心怡", ((TextView) form.findViewById(R.id.view_write_data_content)).getText().toString());
        write(form, R.id.item_write_self_introduce, "十年心理咨询经验，擅长焦虑与失眠。");
        write(form, R.id.item_write_success_case, "帮助来访者走出焦虑");
        click(form.findViewById(R.id.act_write_data_submit));
        waitFor(form::isFinishing);
        CustomerspecialistBean after = api(AccountApi.class).getSpecialistInfo("10002", "10002").blockingFirst().data.customerspecialist;
        assertEquals("十年心理咨询经验，擅长焦虑与失眠。", after.selfIntroduction);
        assertEquals("帮助来访者走出焦虑", after.examples);
        // The album and domains were not edited, so they must equal the snapshot.
        assertEquals(page.qualificationAlbum, after.qualificationAlbum);
        assertEquals(page.antistopDt, after.antistopDt);
    }

    private static View item(WriteSpecialistDataActivity form, int id) {
        return form.findViewById(id).findViewById(R.id.view_write_data_item);
    }

    /** Fills one field through its own editing screen (0 = the name row). */
    private static void write(WriteSpecialistDataActivity form, int id, String text) {
        // id 0 clicks the form's first view_write_data_item, which findViewById reaches directly
        // without a wrapping row.
        click(id == 0 ? form.findViewById(R.id.view_write_data_item) : item(form, id));
        forResult(form, EditSpecialistDataActivity.class, edit -> {
            // Long fields use the large editor and short ones use the single-line one; whichever
            // is visible gets the text before the title-bar button saves it.
            boolean large = edit.findViewById(R.id.act_edit_specialist_data_large_editaera).getVisibility() == View.VISIBLE;
            ((EditText) edit.findViewById(large ? R.id.act_edit_specialist_data_large_et : R.id.act_edit_specialist_data_et)).setText(text);
            clickTitleRight(edit.findViewById(R.id.act_edit_specialist_data_titleview));
        });
    }

    private static void choosePhoto(WriteSpecialistDataActivity form) {
        popup().findViewById(R.id.txt_dialog_album).performClick();
        pick(form);
    }

    private static String text(SpecDataPreviewActivity preview, int id) {
        return ((TextView) preview.findViewById(id)).getText().toString();
    }
}
