// Stand-in for Marqueen's SimpleMF: makes one TextView per text given to it, for a SimpleMarqueeView to flip through.
package com.gongwen.marqueen;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleMF<E extends CharSequence> {
    private final Context context;
    final List<TextView> views = new ArrayList<>();

    public SimpleMF(Context context) {
        this.context = context;
    }

    public void setData(List<E> data) {
        views.clear();
        for (E text : data) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setSingleLine();
            views.add(view);
        }
    }
}
