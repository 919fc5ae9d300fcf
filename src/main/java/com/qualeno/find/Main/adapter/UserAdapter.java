/*
 * Shows a flat list of ItemInfoEntity rows as setting-style entries grouped under sticky headers.
 * The base adapter calls createListItemView and binderItemHolder for ordinary rows, which inflate
 * and fill a UserViewHolder. The sticky header library calls getHeaderId to decide grouping and
 * the two header callbacks to build and fill a StickUserViewHolder with the group's parent title.
 * The header changes wherever the id differs from the previous row's, so grouped input such as
 * TradeEntity.getItemList yields one header per group.
 */
package com.qualeno.find.Main.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.find.R;
import com.qualeno.find.R2;
import com.qualeno.find.Main.model.ItemInfoEntity;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.route.UrlRouter;
import com.qualeno.helper.utils.screen.DensityUtil;

public class UserAdapter extends BaseRecycleAdapter implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    // Sticky header view creation
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createStickUserViewHolder(parent);
    }

    // Sticky header binding
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStickUserViewHolder((StickUserViewHolder) holder, position);
    }

    @Override
    public void binderItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindUserItem((UserViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createListItemView(ViewGroup parent, int viewType) {
        return createUserViewHolder(parent, viewType);
    }

    // Sticky header id: items sharing a parent title share a header
    @Override
    public long getHeaderId(int position) {
        ItemInfoEntity itemInfoEntity = (ItemInfoEntity) getItemAtPosition(position);
        // When no item is found, -1 is returned instead of calling into a missing entity.
        if (itemInfoEntity == null) {
            return -1;
        }
        // Ids come from the parent title's String hash, so two rows under "Tools" both return
        // "Tools".hashCode() and share one header.
        return itemInfoEntity.getParentHashCode();
    }

    public StickUserViewHolder createStickUserViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView side attaches the header view
        // itself.
        return new StickUserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.find_recycler_sticky_item_user, parent, false));
    }


    public void bindUserItem(UserViewHolder viewHolder, int position) {
        // Reads mData directly, so position must be a valid index into the base adapter's data
        // list.
        ItemInfoEntity itemInfoEntity = (ItemInfoEntity) mData.get(position);
        viewHolder.bindItem(itemInfoEntity);
    }

    public UserViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.find_recycler_item_user, parent, false));
    }

    public void bindStickUserViewHolder(StickUserViewHolder holder, int position) {
        // The cast assumes the row at position is an ItemInfoEntity whose parentTitle was filled
        // in, for example by TradeEntity.getItemList.
        holder.setParentInfo(((ItemInfoEntity) getItemAtPosition(position)).getParentTitle());
    }

    /**
     * Row holder that renders one ItemInfoEntity into a SettingItemView and routes taps to the
     * item's uri.
     */
    static class UserViewHolder extends BaseRecycleViewHolder {

        @BindView(R2.id.settingItem)
        SettingItemView settingItemView;

        @Override
        public void doBindData(Object model) {
            bindItem((ItemInfoEntity) model);
        }

        UserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindItem(ItemInfoEntity info) {
            SpannableStringBuilder style = new SpannableStringBuilder(info.title);
            if (!TextUtils.isEmpty(info.sub_title)) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                // Only a non-empty sub_title adds text: three spaces and the subtitle. For title
                // "Alerts" and sub_title "new", start is 6 and both spans cover 6 to 12, so the
                // title keeps the default style.
                int start = style.length();
                style.append("   ").append(info.sub_title);
                style.setSpan(foregroundColorSpan, start, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The true flag makes 10 a dp size rather than pixels.
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(10, true);
                style.setSpan(absoluteSizeSpan, start, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            settingItemView.setLeftText(style);
            settingItemView.setIconLeftSize(DensityUtil.dpToPx(15.0F));
            settingItemView.setIconLeftText(info.icon);
            // setOnClickListener replaces the previous listener on every bind, so a recycled
            // holder opens the item it currently shows.
            settingItemView.setOnClickListener(view -> handleClick(info));
        }

        final void handleClick(ItemInfoEntity infoEntity) {
            // Items that need login open only when checkLogin returns true, and items without that
            // flag open at once. A false login check opens nothing here. mContext comes from the
            // base holder.
            if (infoEntity.require_login && LoginManager.getInstance().checkLogin(mContext, true, null)) {
                UrlRouter.open(infoEntity.uri, mContext);
            } else if (!infoEntity.require_login) {
                UrlRouter.open(infoEntity.uri, mContext);
            }
        }
    }
}
