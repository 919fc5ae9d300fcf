/*
 * Builds one row of the sort popup inside a FrameLayout: a label on the left and an icon on the
 * right. The label comes from an XML attribute. The popup drives selection through setSelected and
 * shows or hides the icon through setRightVisible.
 */
package com.qualeno.search.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brirevio.base.cusview.IconView;

import com.fenlafen.news.R;
import com.qualeno.main.MainResources;

public class OrderItemView extends FrameLayout {
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.iconTv)
    IconView iconTv;

    public OrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's children to this FrameLayout, so
        // binding against root finds them.
        View root = LayoutInflater.from(context).inflate(MainResources.LayoutRes.search_view_text_selector, this);
        ButterKnife.bind(this, root);
        TypedArray attrArray = context.obtainStyledAttributes(attrs, MainResources.StyleableResources.orderItemView);
        // If the attribute is unset, getString yields null and the label shows as empty.
        String leftTextOrder = attrArray.getString(MainResources.StyleableResources.orderItemView_leftTextOrder);
        contentTv.setText(leftTextOrder);
        // The TypedArray must be recycled once its values are read.
        attrArray.recycle();
    }

    public void setTextColor(int textColor) {
        contentTv.setTextColor(textColor);
        iconTv.setTextColor(textColor);
    }

    public void setRightVisible(int visible) {
        iconTv.setVisibility(visible);
    }

    public String getLeftText() {
        return contentTv.getText().toString().trim();
    }
}
