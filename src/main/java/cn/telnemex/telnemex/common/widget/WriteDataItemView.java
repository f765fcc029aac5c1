/*
 * Form row that inflates its own layout, takes title, required and clickable flags from XML
 * attributes, and shows a content text. Taps on the inner row reach onClick, which reports them to
 * the ItemClickListener from setOnItemClickListener; setContent and getContent write and read that
 * text.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telnemex.telnemex.R;

public class WriteDataItemView extends RelativeLayout implements View.OnClickListener {

    private TextView contentView;
    private ItemClickListener listener;

    public WriteDataItemView(Context context) {
        this(context, null);
    }

    public WriteDataItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_write_data_item, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WriteDataItemView);
        // Attributes are read by index, so 0, 1 and 2 must stay title, required and clickable in
        // the styleable's declared order; both flags default to true.
        String title = typedArray.getString(0);
        boolean required = typedArray.getBoolean(1, true);
        boolean clickable = typedArray.getBoolean(2, true);

        RelativeLayout itemLayout = (RelativeLayout) findViewById(R.id.view_write_data_item);
        TextView titleView = (TextView) findViewById(R.id.view_write_data_title);
        contentView = (TextView) findViewById(R.id.view_write_data_content);
        TextView optionsView = (TextView) findViewById(R.id.view_write_data_options);
        View arrow = findViewById(R.id.item_arrow);

        titleView.setText(title);
        optionsView.setTextColor(required ? Color.parseColor("#ff0000") : Color.parseColor("#71CB6F"));
        optionsView.setText(required ? "(必填)" : "(选填)");
        itemLayout.setOnClickListener(this);
        // A disabled row never reaches onClick, and the arrow goes INVISIBLE rather than GONE so
        // the row keeps its width.
        if (!clickable) {
            optionsView.setVisibility(GONE);
            itemLayout.setEnabled(false);
            arrow.setVisibility(INVISIBLE);
        }
        typedArray.recycle();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The inner row takes this view's XML id so the listener can tell which row was tapped
            // from v.getId().
            v.setId(getId());
            listener.onItemClick(v);
        }
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public String getContent() {
        return contentView.getText().toString().trim();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View v);
    }
}
