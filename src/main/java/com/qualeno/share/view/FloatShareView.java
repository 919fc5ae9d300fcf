/*
 * Provides an overlay panel with a grid of share platforms in white labels and a cancel button. It
 * does not share anything itself; it forwards choices to a ShareListener set by the host. The grid
 * items are copies of ShareOperations.targets with SMS left out, so rewiring their listeners
 * leaves the shared items used by the dialog untouched. Taps on the cancel button or on the
 * panel's own background only call onDismiss, and hiding the view is up to the listener.
 */
package com.qualeno.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.share.R;
import com.qualeno.share.ShareItem;
import com.qualeno.share.dialog.WhiteTextAdapter;
import com.qualeno.share.operation.ShareOperations;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FloatShareView extends RelativeLayout {
    private Context mContext;

    private GridView gv_share;
    private ImageView btn_cancel;
    private WhiteTextAdapter adapterShare;

    private List<ShareItem> shareEntityList = new ArrayList<>();

    public FloatShareView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public FloatShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.view_floatshare, this);
        gv_share = (GridView) findViewById(R.id.gv_share);
        btn_cancel = (ImageView) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The list is built during construction, before setShareListener can run. The item
        // listeners read the field at click time, so a listener set later still receives the
        // clicks.
        shareEntityList = getList();
        adapterShare = new WhiteTextAdapter(shareEntityList);
        gv_share.setAdapter(adapterShare);
        // An empty adapter-wide listener is still needed because OperationAdapter calls it on
        // every cell click without checking for null.
        adapterShare.setClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * 配置显示的icon 具体配置位置 ShareOperations
     */
    private List<ShareItem> getList() {
        return addUmengShareListWithout(SHARE_MEDIA.SMS);
    }

    /**
     * 从指定的列表中移除对应的项
     */
    public List<ShareItem> addUmengShareListWithout(SHARE_MEDIA... media) {
        // A CopyOnWriteArrayList lets the loop below remove entries while iterating, since its
        // iterator walks a snapshot; an item whose copy fails is left out.
        CopyOnWriteArrayList<ShareItem> shareItems = new CopyOnWriteArrayList<>();
        for (ShareItem item : ShareOperations.targets) {
            try {
                shareItems.add(item.copy());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        // An item matching any excluded media is removed and skips listener wiring; each remaining
        // item gets a listener that reports its platform.
        outer:
        for (ShareItem item : shareItems) {
            for (SHARE_MEDIA shareMedia : media) {
                if (item.media == shareMedia) {
                    shareItems.remove(item);
                    continue outer;
                }
            }
            item.setClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareListener != null) {
                        shareListener.onShareClick(item.media);
                    }
                }
            });
        }
        return shareItems;
    }

    private void dismiss() {
        if (shareListener != null) {
            shareListener.onDismiss();
        }
    }

    ShareListener shareListener;

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface ShareListener {
        void onShareClick(SHARE_MEDIA share_media);

        void onDismiss();
    }

}
