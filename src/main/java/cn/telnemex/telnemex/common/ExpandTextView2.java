/*
 * A vertical LinearLayout that inflates view_magic_text2, holding a content TextView and a toggle
 * TextView under it. Every constructor reads maxLines before initView, because initView applies
 * it. setText hides both views when the text is blank. Otherwise it waits for layout and shows the
 * toggle only when the text runs past maxLines. Clicking the toggle switches between unlimited
 * lines and maxLines, and uses the toggle's own label as the state.
 */
package cn.telnemex.telnemex.common;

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
 * @ClassName ExpandTextView2.java
 * @Description  可展开、收起的文本控件
 */
public class ExpandTextView2 extends LinearLayout {
    private TextView contentView;
    private TextView toggleView;
    /**
     * Collapsed line limit, taken from the styleable in readStyle (3 when the attribute is
     * absent).
     */
    private int maxLines;



    /**
     * This constructor has no attributes, so maxLines takes the default from readStyle.
     */
    public ExpandTextView2(Context context) {
        super(context);
        readStyle(null);
        initView();
    }

    public ExpandTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyle(attrs);
        initView();
    }

    public ExpandTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyle(attrs);
        initView();
    }

    private void initView() {
        // 设置排列方式
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_magic_text2, this);
        contentView = (TextView) findViewById(R.id.contentText);
        // A value of zero or less skips the initial limit here.
        if (maxLines > 0) {
            contentView.setMaxLines(maxLines);
        }
        toggleView = (TextView) findViewById(R.id.textPlus);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // The label is the only state kept. "更多" means the text is collapsed, so a click
               // expands it, and any other label collapses it.
               if("更多".equals(toggleView.getText().toString().trim())){
                   // Integer.MAX_VALUE removes the line limit entirely.
                   contentView.setMaxLines(Integer.MAX_VALUE);
                   toggleView.setText("收起");
               }else{
                   contentView.setMaxLines(maxLines);
                   toggleView.setText("更多");
               }
            }
        });
    }

      public void setTextColor(int color) {
        contentView.setTextColor(color);
    }

    private void readStyle(AttributeSet attrs) {

        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.ExpandTextView, 0, 0);

        try {
            // Reads index 0 of the ExpandTextView attribute array. It falls back to 3 when the
            // attribute is unset or attrs is null.
            maxLines = a.getInt(0, 3);

        } finally {
            // Recycling in finally returns the TypedArray even if reading throws.
            a.recycle();
        }
    }
    /**
     * 正文的点击事件
     * */

     public void setOnContentClickListener(OnClickListener listener){
         contentView.setOnClickListener(listener);
     }

    /**
     * text must not be null, because toString is called on it before the blank check.
     */
    public void setText(CharSequence text) {

        // Blank text hides both views. Non-blank text makes contentView visible again.
        if(DateTextUtils.isBlank(text.toString())){
            contentView.setVisibility(GONE);
            toggleView.setVisibility(GONE);
        }else{
            contentView.setVisibility(VISIBLE);
            contentView.setText(text);
            // The line count is only known after layout, so the check is posted to run once the
            // new text has been measured. Example with maxLines 3: text that lays out to 5 lines
            // is clipped to 3 and the toggle shows "更多", while 2 lines hide the toggle.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    //判断TextView的最大行数进行缩略和展开收起操作
                    if ((contentView.getLineCount() > maxLines)) {

                        contentView.setMaxLines(maxLines);
                        toggleView.setVisibility(VISIBLE);
                        toggleView.setText("更多");

                    } else {
                        toggleView.setVisibility(GONE);
                    }
                }
            });
            // A new ColorLinkMovementMethod, coloured from name_selector_color, is installed on
            // every non-blank setText.
            contentView.setMovementMethod(new ColorLinkMovementMethod(getResources().getColor(R.color.name_selector_color)));
        }
    }
}
