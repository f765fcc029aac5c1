/*
 * Shows the phone's contacts in a list; tapping one opens the messaging app addressed to that
 * contact with an invitation text. initData starts a background thread that reads the contacts and
 * then passes them to the adapter on the UI thread. Until then, the adapter holds whatever
 * contacts held when the adapter was built. A tap saves the position. If SEND_SMS is already
 * granted, it sends at once; otherwise it requests the permission, sends from the grant callback,
 * or shows a toast on refusal.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ContactReader;
import cn.telnemex.telnemex.common.utils.ShareUtils;
import cn.telnemex.telnemex.mvp.adapter.ContactAdapter;
import cn.telnemex.telnemex.mvp.model.bean.ContactBean;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

import java.util.List;

public class ContactAddLocalActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.contact_add_local_friends)
    ListView mListView;
    /**
     * Written by the loader thread and read by onItemClick. The list rows come from it once
     * setItems has run on the UI thread.
     */
    private List<ContactBean> contacts;
    private ContactAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_contact_add_local;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // When the launching intent carries a non-empty sms_body extra, that text replaces the
        // built-in invitation text for every tap.
        smsBody = getIntent().getStringExtra("sms_body");
        Thread thread = new Thread(new ContactLoader());
        thread.start();

        adapter = new ContactAdapter(mListView, contacts, R.layout.item_contact_loction);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);

    }

    /**
     * Saved so that the grant callback, which runs later, still sends to the contact that was
     * tapped.
     */
    private int selectedPosition;     //选择的position
    private String smsBody;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        // Uses an empty referrer code when no user object is present.
        String referrerCode = TelnemexApp.userBean != null ? TelnemexApp.userBean.inviteCode : "";
        ShareUtils.buildShareUrl(TelnemexApp.customerId, referrerCode, "https://other.consult.example");
        if (hasPermission(Manifest.permission.SEND_SMS)) {
            sendSms(contacts.get(selectedPosition).number, "我在用咨聊，国内领先的一对一专业化咨询服务平台，贴心专家解答你的疑惑，快来加入吧！点击https://www.consult.example下载");
        } else {
            requestPermission(64,new String[]{Manifest.permission.SEND_SMS},new Runnable() {
                @Override
                public void run() {
                    sendSms(contacts.get(selectedPosition).number, "我在用咨聊，国内领先的一对一专业化咨询服务平台，贴心专家解答你的疑惑，快来加入吧！点击https://www.consult.example下载");
                }
            }, new Runnable() {
                @Override
                public void run() {
                    showToast(getString(R.string.permission_failed));
                }
            });
        }
    }

    /**
     * Builds an ACTION_SENDTO intent on an smsto: URI, which opens the messaging app with the
     * recipient filled in rather than sending anything directly.
     */
    public void sendSms(String toPhoneNumber, String content) {
        Uri smsToUri = Uri.parse("smsto:" + toPhoneNumber);
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
        try {
            // The sms_body extra pre-fills the message text. The screen's smsBody wins over
            // content: launched with sms_body "hi", every tap pre-fills "hi". With no extra, or an
            // empty one, content is used.
            if (!TextUtils.isEmpty(smsBody))
                intent.putExtra("sms_body", smsBody);
            else
                intent.putExtra("sms_body", content);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    class ContactLoader implements Runnable {

        @Override
        public void run() {
            contacts = ContactReader.readContacts(ContactAddLocalActivity.this);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.setItems(contacts);
                }
            });
        }
    }
}
