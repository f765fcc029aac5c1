/*
 * Caches an inflated row and its child views for list adapters. get inflates a new holder only
 * when there is no convertView, and stores that holder as the root's tag so a recycled row returns
 * the same holder. findView searches for each id once and answers later calls from a SparseArray.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.holder;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 用来减少findviewbyId次数
 */
public class ViewHolder {
    private final SparseArray<View> views;
    private final int position;
    private final View root;

    private ViewHolder(ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray<View>();
        root = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        root.setTag(this);
    }

    public static ViewHolder get(View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(parent, layoutId, position);
        } else {
            // convertView must be a root made by this class. The returned holder keeps the
            // position from when it was created.
            return (ViewHolder) convertView.getTag();
        }
    }

 public  View  getView(){
     return root;
 }
	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId) {
		View v = views.get(viewId);
		if (v == null) {
			v = root.findViewById(viewId);
			views.put(viewId, v);
		}
		return (T) v;
	}

	public ViewHolder setText2(int viewId, CharSequence text) {
		TextView v = findView(viewId);
		v.setText(text);
		return this;
	}

}
