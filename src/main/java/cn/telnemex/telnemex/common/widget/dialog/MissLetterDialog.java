/*
 * Shows the conversations with unread letters in a list under a fixed title, with a close button.
 * The letters must be set before the dialog is shown.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.adapter.LetterAdapter;
import cn.telnemex.telnemex.mvp.model.bean.LetterBean;

import java.util.List;

/**
 * Lists the conversations with unread letters, in the multi-missed-call dialog.
 */
public class MissLetterDialog extends MultiMissCallDialog {
    private List<LetterBean> letters;

    public MissLetterDialog(Context context) {
        super(context, 40);
    }

    public MissLetterDialog setLetters(List<LetterBean> letters) {
        // Must be called before show, because initView hands this list to the adapter.
        this.letters = letters;
        return this;
    }

    @Override
    public void initView() {
        ((TextView) titleView).setText(R.string.miss_letter_title);
        RecyclerView list = findViewById(R.id.dialog_miss_list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(new LetterAdapter(R.layout.item_miss_letter, letters));
        findViewById(R.id.dialog_miss_close).setOnClickListener(v -> dismiss());
    }
}
