/*
 * Prepares the network-error view from the same layout that DefaultLoadErrorViewHolder uses,
 * filling it in the constructor with reload-prompt texts and the network-error image. It does not
 * implement IViewHolder, so callers reach the view through getNetWorkErrorView rather than
 * getView.
 */
package cn.brirevio.base.cusview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.base.R;

/**
 * desc: 网络错误时候默认样式
 */
public class DefaultNetworkErrorViewHolder {
    TextView desc1;
    TextView desc2;
    ImageView imageView;
    View parent;

    public DefaultNetworkErrorViewHolder(ViewGroup parent1) {
        parent = LayoutInflater.from(parent1.getContext()).inflate(R.layout.base_network_error_view, parent1, false);
        desc1 = (TextView) parent.findViewById(R.id.desc1);
        desc2 = (TextView) parent.findViewById(R.id.desc2);
        imageView = (ImageView) parent.findViewById(R.id.image);
        desc1.setText("网络好像不太好 请点击重新加载");
        desc2.setText("请点击页面任意区域重新加载");
        imageView.setImageResource(R.mipmap.network_error);
    }

    public View getNetWorkErrorView() {
        return parent;
    }
}
