/*
 * Shows the missed calls in a list, with a title that counts them and a close button. The list
 * must be set before the dialog is shown, because initView reads it.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.adapter.MissCallAdapter;
import cn.telnemex.telnemex.mvp.model.bean.MissCallBean;

import java.util.List;

/**
 * Lists the calls a specialist missed since last time, in the multi-missed-call dialog.
 */
public class MissCallDialog extends MultiMissCallDialog {
    private List<MissCallBean> missCalls;

    public MissCallDialog(Context context) {
        super(context, 40);
    }

    public MissCallDialog setMissCalls(List<MissCallBean> missCalls) {
        // Must be called before show; initView calls missCalls.size(), so a null list throws
        // there.
        this.missCalls = missCalls;
        return this;
    }

    @Override
    public void initView() {
        ((TextView) titleView).setText(mContext.getString(R.string.miss_call_title, missCalls.size()));
        RecyclerView list = findViewById(R.id.dialog_miss_list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(new MissCallAdapter(R.layout.item_miss_call, missCalls));
        // Closing only dismisses; nothing is reported to the caller.
        findViewById(R.id.dialog_miss_close).setOnClickListener(v -> dismiss());
    }
}
