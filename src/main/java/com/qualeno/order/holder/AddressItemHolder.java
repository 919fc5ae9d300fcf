/*
 * Shows one saved address as a swipeable list row with the phone, city plus address, receiver name
 * and a default marker. doBindData casts the item to AddressEntity and passes it to bindEntity,
 * which sets padding, texts and click handlers and then configures the swipe menu according to
 * editMode. setEditMode must be called before binding for the mode to apply, because editMode is
 * read only in bindEntity. The edit icon opens AddressEditActivity for the entity, and the delete
 * area forwards taps to itemClickListener together with the adapter position.
 */
package com.qualeno.order.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseSwipeViewHolder;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.helper.utils.screen.DpUtils;
import com.qualeno.order.R;
import com.qualeno.order.R2;
import com.qualeno.order.model.address.AddressEntity;
import com.qualeno.order.ui.AddressEditActivity;

public class AddressItemHolder extends BaseSwipeViewHolder {
    /**
     * Receives delete taps; when it is null, tapping the delete area does nothing and does not
     * even close the menu.
     */
    public BaseRecycleAdapter.AdapterItemClickListener itemClickListener;

    @Override
    public void doBindData(Object data) {
        bindEntity((AddressEntity) data);
    }

    @BindView(R2.id.itemContent)
    public View itemContent;
    @BindView(R2.id.contentLl)
    View contentLl;
    @BindView(R2.id.deleteLayout)
    public View deleteLayout;
    @BindView(R2.id.itemSelect)
    View itemSelect;
    @BindView(R2.id.tagCard)
    View tagCard;

    @BindView(R2.id.numAddrEd)
    TextView numAddrEd;
    @BindView(R2.id.addrAddrEd)
    TextView addrAddrEd;
    @BindView(R2.id.nameAddrEd)
    TextView nameAddrEd;
    @BindView(R2.id.iconEdit)
    IconView iconEdit;

    /**
     * Read only in bindEntity; false disables swiping.
     */
    private boolean editMode;

    public AddressItemHolder(ViewGroup parent) {
        super(parent);
        ButterKnife.bind(this, itemView);
    }

    public void bindEntity(AddressEntity entity) {
        // Default entries show both the selection marker and the tag card, and other entries hide
        // both.
        itemSelect.setVisibility(entity.is_default ? View.VISIBLE : View.GONE);
        tagCard.setVisibility(entity.is_default ? View.VISIBLE : View.GONE);

        // The default entry uses a 2dp left padding instead of 10dp, while top and bottom stay at
        // 15dp in both cases.
        if (entity.is_default) {
            int top = DpUtils.dpToPx(15);
            contentLl.setPadding(DpUtils.dpToPx(2), top, DpUtils.dpToPx(10), top);
        } else {
            int top = DpUtils.dpToPx(15);
            int hor = DpUtils.dpToPx(10);
            contentLl.setPadding(hor, top, hor, top);
        }
        numAddrEd.setText(entity.phone_number);
        addrAddrEd.setText("" + entity.city + entity.address);
        nameAddrEd.setText(entity.receiver);


        iconEdit.setVisibility(View.VISIBLE);
        // mContext is cast to Activity, so the holder needs an Activity context for this tap to
        // work.
        iconEdit.setOnClickListener(v -> AddressEditActivity.start((Activity) mContext, entity));
        deleteLayout.setOnClickListener(v -> {
            if (null != itemClickListener) {
                // The swipe menu closes before the listener runs. The position is read at tap
                // time, so it reflects any moves in the adapter after binding.
                horizontalMenuLayout.smoothCloseMenu();
                itemClickListener.onViewClick(v, entity, getAdapterPosition());
            }
        });


        // In edit mode the delete button moves into the swipe menu; otherwise swiping is disabled
        iconEdit.setVisibility(View.GONE);
        // The delete view is detached from its current parent before it is added, because a View
        // can have only one parent. removeAllViews clears whatever an earlier bind placed in the
        // menu.
        if (editMode) {
            ((LinearLayout) smMenuViewRight).removeAllViews();
            ViewGroup parent = (ViewGroup) deleteLayout.getParent();
            if (parent != null) {
                parent.removeView(deleteLayout);
            }
            ((LinearLayout) smMenuViewRight).addView(deleteLayout);

            smMenuViewRight.setBackgroundResource(R.color.black);
            horizontalMenuLayout.setSwipeEnable(true);

            iconEdit.setVisibility(View.GONE);
        } else {
            horizontalMenuLayout.setSwipeEnable(false);
            iconEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void doBindView(View itemView) {
        super.doBindView(itemView);
    }

    public void setEditMode(boolean canEdit) {
        editMode = canEdit;
    }
}
