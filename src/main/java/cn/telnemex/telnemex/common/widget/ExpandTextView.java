/*
 * A vertical LinearLayout that inflates a content TextView and a "更多"/"收起" toggle below it. The
 * collapsed line count comes from the first ExpandTextView attribute. setText shows the toggle
 * only after layout, once the text has more lines than that count. Clicking the toggle switches
 * between unlimited and collapsed maxLines, and the toggle's own label records which state is
 * current.
 */
package cn.telnemex.telnemex.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.span.ColorLinkMovementMethod;

/**
 * Desc: 可扩展文本视图
 */

public class ExpandTextView extends LinearLayout {
    private TextView contentText;
    private TextView toggleView;
    /**
     * Stays 0 when the one-argument constructor is used, because readAttributes is skipped. With
     * 0, maxLines is never limited and the toggle never appears.
     */
    private int MAX_COLLAPSED_LINES;        // 收缩状态下展示的行数

    public ExpandTextView(Context context) {
        super(context);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must come before initView, which reads MAX_COLLAPSED_LINES to set the initial maxLines.
        readAttributes(attrs);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_magic_text, this);

        contentText = (TextView) findViewById(R.id.contentText);
        if (MAX_COLLAPSED_LINES > 0)
            contentText.setMaxLines(MAX_COLLAPSED_LINES);
        toggleView = (TextView) findViewById(R.id.textPlus);

        toggleView.setOnClickListener(new OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // The label is the only expand/collapse state: "更多" means collapsed, so the click
                // expands; any other label collapses.
                if ("更多".equals(toggleView.getText().toString().trim())) {
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    toggleView.setText("收起");
                } else {
                    contentText.setMaxLines(MAX_COLLAPSED_LINES);
                    toggleView.setText("更多");
                }
            }
        });
    }

    public void setTextColor(int color) {
        contentText.setTextColor(color);
    }

    //自定义属性
    private void readAttributes(AttributeSet attrs) {
        // Index 0 is the first attribute of the ExpandTextView styleable, and it defaults to 3
        // lines when absent.
        TypedArray styleable = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0, 0);
        try {
            MAX_COLLAPSED_LINES = styleable.getInt(0, 3);
        } finally {
            // Recycled in finally so that the TypedArray is returned even if reading throws.
            styleable.recycle();
        }
    }

    public void setOnContentClickListener(OnClickListener onClickListener) {
        contentText.setOnClickListener(onClickListener);
    }

    /**
     * A null text throws NullPointerException at toString.
     */
    public void setText(CharSequence text){
        // Blank text hides both views and returns without clearing the old text; later non-blank
        // text makes contentText visible again.
        if (DateTextUtils.isBlank(text.toString())){
            contentText.setVisibility(View.GONE);
            toggleView.setVisibility(View.GONE);
            return;
        }
        contentText.setVisibility(View.VISIBLE);
        // The toggle label is not changed here; the posted check below sets it.
        contentText.setText(text);

        // getLineCount is reliable only after the new text is laid out, so the check is posted to
        // run afterwards. With a limit of 3 and text wrapping to 5 lines, the text is collapsed
        // and the toggle shows "更多". With 2 lines, the toggle is hidden.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                if (MAX_COLLAPSED_LINES > 0 && contentText.getLineCount() > MAX_COLLAPSED_LINES) {
                    contentText.setMaxLines(MAX_COLLAPSED_LINES);
                    toggleView.setVisibility(View.VISIBLE);
                    toggleView.setText("更多");  // 默认为更多
                } else {
                    toggleView.setVisibility(View.GONE);
                }
            }
        });

        // 设置 @ 可点击
        contentText.setMovementMethod(new ColorLinkMovementMethod(getResources().getColor(R.color.name_selector_color)));

    }
}
