/*
 * Renders one selectable period row whose check state mirrors a tag list kept in preferences under
 * "tag", defaulting to "1,2,3" when nothing is stored. bindData remembers the row's tag and ticks
 * the box if that tag is stored. A tap logs a K_settings event labelled with the period for tags 1
 * to 9, then toggles the row. Unticking removes the tag unless the count from getTags is already
 * 3, and ticking appends it unless the count is already 6; each blocked case shows a toast.
 * removeTag and addTag each read the stored array, build a copy one shorter or one longer, and
 * write it back.
 */
package com.fenlafen.news.ui.market.chosen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.util.EventUtil;
import com.fenlafen.news.util.ListUtil;
import com.fenlafen.news.util.PreferenceUtil;
import com.fenlafen.news.entity.ArticleDetailItemInfo;
import com.fenlafen.news.ui.base.itemview.BaseItemView;
import com.fenlafen.news.widget.BekCheckBox;

public class MarketDetailChoseItemView  extends BaseItemView<ArticleDetailItemInfo> {
    @BindView(R.id.tv_time_name)
    TextView mTvTime;
    @BindView(R.id.checkbox)
    BekCheckBox mCheckBox;

    String showName;
    /**
     * Tag of the item last bound to this view; onClick and the add and remove helpers act on it,
     * so onClick needs bindData to have run first.
     */
    private String tag;


    public MarketDetailChoseItemView(Context context) {
        super(context);
    }

    public MarketDetailChoseItemView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void bindData(ArticleDetailItemInfo articleDetailItemInfo) {
        mTvTime.setText(articleDetailItemInfo.getItemName());
        showName = articleDetailItemInfo.getShowName();
        tag = articleDetailItemInfo.getTAG();

        if(isTagSelected(tag)){
            mCheckBox.setChecked(true);
        }else {
            mCheckBox.setChecked(false);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.marketdeta_chose_item;
    }

    @Override
    public void onClick(View v) {

        switch (tag){
            case "1":
                EventUtil.onEvent(getItemContext(),"K_settings","1分钟");
                break;
            case "2":
                EventUtil.onEvent(getItemContext(),"K_settings","5分钟");
                break;
            case "3":
                EventUtil.onEvent(getItemContext(),"K_settings","15分钟");
                break;
            case "4":
                EventUtil.onEvent(getItemContext(),"K_settings","30分钟");
                break;
            case "5":
                EventUtil.onEvent(getItemContext(),"K_settings","1小时");
                break;
            case "6":
                EventUtil.onEvent(getItemContext(),"K_settings","4小时");
                break;
            case "7":
                EventUtil.onEvent(getItemContext(),"K_settings","1日");
                break;
            case "8":
                EventUtil.onEvent(getItemContext(),"K_settings","1周");
                break;
            case "9":
                EventUtil.onEvent(getItemContext(),"K_settings","1月");
                break;
            default:
                break;

        }


        // The box's current state decides the direction: a checked box means the user is removing
        // this period.
        if (mCheckBox.isChecked()){
            // Three is the floor: with exactly three selected the box stays ticked and only a
            // toast is shown.
            if (ListUtil.toList(new PreferenceUtil().getTags()).size() == 3){
                Toast.makeText(getItemContext(),"至少选择三个",Toast.LENGTH_SHORT).show();
            }else {
                mCheckBox.setChecked(false);
                removeTag(tag);
            }
        }else {
            // Six is the ceiling: with exactly six selected nothing is added and only a toast is
            // shown.
            if (ListUtil.toList(new PreferenceUtil().getTags()).size() == 6){
                Toast.makeText(getItemContext(),"最多选择六个",Toast.LENGTH_SHORT).show();
            }else {
                mCheckBox.setChecked(true);
                addTag(tag);
            }
        }
    }
    private boolean isTagSelected(String tag) {
        // Matches by exact string equality against the stored array.
        String[] tags = new PreferenceUtil().getStringArray("tag","1,2,3");
        boolean res = false;
        for (String s : tags) {
            if (s.equals(tag)) {
                res = true;
                break;
            }
        }
        return res;
    }

    private  void removeTag(String tag){
        String[] tags = new PreferenceUtil().getStringArray("tag","1,2,3");
        // The result is one element shorter, so the tag must be present in the stored array for
        // the copy to fit.
        String[] resString = new String[tags.length-1];

        boolean findQu = false;
        boolean notDele = true;
        // Example: stored {"1","2","3","5"} and tag "2". At i=0 "1" is copied to slot 0; at i=1
        // the tag is found, i jumps to 2 and "3" goes to slot 1; at i=3 "5" goes to slot 2, giving
        // {"1","3","5"}. If the tag is last, the jump makes i equal the length and nothing more is
        // copied.
        for (int i=0;i<tags.length;i++){
            if (tags[i].equals(tag)){
                findQu = true;
            }
            if (findQu ==false){
                resString[i]=tags[i];
            }else {
                // skip the removed tag once, then shift the remaining ones left
                if (notDele){
                    i=i+1;
                    // Only the first match is dropped; later equal entries are shifted left and
                    // kept.
                    notDele=false;
                }
                if (i<tags.length){
                    resString[i-1]=tags[i];
                }

            }
        }
        PreferenceUtil preferenceUtil = new PreferenceUtil();
        preferenceUtil.putStringArray("tag",resString);
    }

    private  void addTag(String tag){
        String[] tags = new PreferenceUtil().getStringArray("tag","1,2,3");
        // Example: {"1","2","3"} plus "7": the loop copies slots 0 to 2 and, at the last index,
        // puts "7" in slot 3, so the new tag always goes at the end.
        String[] resString = new String[tags.length+1];
        for (int i=0;i<tags.length;i++){
            resString[i]=tags[i];
            if (i+1 == tags.length){
                resString[i+1]=tag;
            }
        }
        PreferenceUtil preferenceUtil = new PreferenceUtil();
        preferenceUtil.putStringArray("tag",resString);
    }
}
