/*
 * An EditText that shows a clear icon in its right compound-drawable slot and empties the text
 * when that icon is tapped. The icon shows only while the field has focus and holds text. Focus
 * changes come through onFocusChange and edits through onTextChanged, and both call
 * setClearIconVisible. The focused flag is the state they share, so text changes made while
 * unfocused never show the icon.
 */
package cn.telnemex.telnemex.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.telnemex.telnemex.R;

/**
 * The view registers itself as its own focus listener and text watcher, so a caller who sets
 * another OnFocusChangeListener replaces this one and the icon stops following focus.
 */
public class DeletableEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {
    /**
     * Kept even while hidden, because hiding swaps the slot to null and showing puts this drawable
     * back.
     */
    private Drawable clearIconDrawable;
    private Context context;
    /**
     * Mirrors the last onFocusChange value and gates onTextChanged.
     */
    private boolean focused;

    public DeletableEditText(Context context) {
        this(context, null);
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DeletableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initClearIcon();
    }

    // 初始自定义清空按钮
    private void initClearIcon() {
        // Index 2 of getCompoundDrawables is the right drawable, so a drawableRight set in XML is
        // used as the icon instead of the default.
        clearIconDrawable = getCompoundDrawables()[2];

        if (clearIconDrawable == null) {
            clearIconDrawable = getResources().getDrawable(R.drawable.common_icon_clear);
        }

        // setCompoundDrawables uses the drawable's own bounds, and a drawable with empty bounds
        // draws nothing, so they are set to its intrinsic size here.
        clearIconDrawable.setBounds(0, 0, clearIconDrawable.getIntrinsicWidth(), clearIconDrawable.getIntrinsicHeight());

        // Starts hidden, even though the XML drawable was present; text or focus brings it back.
        setClearIconVisible(false);

        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clears only on finger lift, and only while the icon is showing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The icon's column lies between width minus total right padding and width minus
                // plain right padding. With width 300, paddingRight 10 and a 40px icon with no
                // drawable padding, totalPaddingRight is 50, so x must fall in 250..290.
                boolean touchable = x > (getWidth() - getTotalPaddingRight())
                        && (x < ((getWidth() - getPaddingRight())));
                int drawableHeight = getCompoundDrawables()[2].getBounds().height();
                // The icon is centred vertically. With height 60 and icon height 40, startY is 10,
                // so y must fall in 10..50.
                int startY = (getHeight() - drawableHeight) / 2;
                if (touchable && y > startY && y < drawableHeight + startY) {
                    this.setText("");
                }
            }
        }

        // Every event still reaches EditText, so cursor placement and focus work as usual,
        // including on the icon tap.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;

        if (hasFocus) {
            // On gaining focus, the icon appears only if text is already present.
            setClearIconVisible(this.getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    // 删除按钮的可见性
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIconDrawable : null;
        // Only the right slot changes; the left, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // While unfocused, edits such as setText leave the icon hidden.
        if (focused) {//当处于焦点状态
            setClearIconVisible(s.length() > 0);//设置删除图标的显示与隐藏
        }
    }

    /**
     * 当输入框里面内容发生变化的之前回调的方法
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
