/*
 * Builds a fixed error view in the constructor: it inflates the shared error layout, fills its two
 * text views with constant strings and sets the load-error image, so getView returns the same
 * prepared view. DefaultNetworkErrorViewHolder inflates the same layout with different content.
 */
package cn.brirevio.base.cusview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.base.R;

/**
 * desc:  加载异常默认ViewHolder
 */
public class DefaultLoadErrorViewHolder implements IViewHolder {

    TextView desc1;
    TextView desc2;
    ImageView imageView;
    View parent;

    public DefaultLoadErrorViewHolder(ViewGroup parent1) {
        parent = LayoutInflater.from(parent1.getContext()).inflate(R.layout.base_network_error_view, parent1, false);
        desc1 = (TextView) parent.findViewById(R.id.desc1);
        desc2 = (TextView) parent.findViewById(R.id.desc2);
        imageView = (ImageView) parent.findViewById(R.id.image);
        desc1.setText("OOPS!");
        desc2.setText("特朗普说这个页面你不能进......");
        imageView.setImageResource(R.mipmap.load_error);
    }

    @Override
    public View getView() {
        return parent;
    }
}
