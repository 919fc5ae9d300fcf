/*
 * Backs an editable watch list in which each OptionalInfo row has a checkbox and a move-to-top
 * button. A boolean array, checks, runs parallel to infos index for index. setInfos replaces the
 * list and resets every check to false. Moving a row, bulk checking, counting and deleting all
 * read or rewrite that array alongside the list. CheckChangeListener is told when a box changes
 * and when a row is moved to the top.
 */
package cn.brirevio.artist.adapter.hq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.data.dao.OptionalInfo;

import java.util.ArrayList;
import java.util.List;

public class EditFxProductsAdapter extends BaseAdapter{
    private Context mContext;
    private LayoutInflater inflater;
    public CheckChangeListener changeListener;
    /**
     * Holds the check state for each position in infos. Its length matches infos after setInfos,
     * and remove followed by insert keeps the two sizes equal.
     */
    boolean[] checks;
    private List<OptionalInfo> infos=new ArrayList<>();

    
    /**
     * True only when at least one row exists and every row is checked; a null or empty array
     * returns false.
     */
    public boolean isAllChecks(){
        boolean all = true;
        if (checks == null || checks.length <= 0) return false;
        for (boolean check : checks) {
            if (!check){
                return false;
            }
        }
        return all;
    }

    /**
     * Empties the list and drops the check array, so getCount then returns 0.
     */
    public void clearAll(){
        infos.clear();
        checks = null;
        notifyDataSetChanged();
    }

    /**
     * Keeps the unchecked rows in order and hands them to setInfos, which clears every check. A
     * null or empty list returns early.
     */
    public void deleteSelects(){
        List<OptionalInfo> infos = new ArrayList<>();
       if (this.infos == null ||this.infos.isEmpty())return;

        int count = this.infos.size();
        for (int i =0; i < count ; i++) {
            if (!checks[i]){
                infos.add(this.infos.get(i));
            }
        }
        setInfos(infos);
    }
    
    public List<OptionalInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<OptionalInfo> infos) {
        this.infos = infos;
        // A null list leaves the old check array in place.
        if (null != infos) checks = new boolean[infos.size()];
        notifyDataSetChanged();
    }

    public EditFxProductsAdapter(Context mContext){
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public OptionalInfo getItem(int position) {
        return infos.get(position);
    }

    class EditViewHolder {
        CheckBox mCheckBox ;
        TextView mName;
        ImageButton mTop;
        ImageView mIvSymbolTag;
        TextView mTvSymbol;
        public EditViewHolder(View view){
            mCheckBox = view.findViewById(R.id.checkstock);
            mName = view.findViewById(R.id.tv_proname);
            mIvSymbolTag = view.findViewById(R.id.iv_symbol_tag);
            mTvSymbol = view.findViewById(R.id.tv_symbol);
            mTop = view.findViewById(R.id.ibtn_top);
        }


    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        EditViewHolder holder ;
        if (view == null){
            view = inflater.inflate(R.layout.item_edit_product,null);
            holder = new EditViewHolder(view);

            view.setTag(holder);
        }else {
            holder = (EditViewHolder) view.getTag();
        }

        final OptionalInfo info = getItem(position);
        if (info != null){
            // The old listener is removed before setChecked, so restoring a recycled row's state
            // neither writes into the previous position's check nor fires checkChange.
            holder.mCheckBox.setOnCheckedChangeListener(null);
            holder.mCheckBox.setChecked(checks[position]);
            holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ignores a position that lies beyond the current check array.
                    if (position >= checks.length)return;
                    checks[position] = isChecked;
                    if (null !=changeListener)changeListener.checkChange();
                }
            });
            holder.mTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null !=changeListener)changeListener.optionalChange();
                    // Moving a row to the top removes the item and reinserts it at 0, then rotates
                    // the checks the same way so each check stays with its item.
                    remove(info);
                    insert(info,0);
                    updateCheck(position,0);
                    notifyDataSetChanged();
                }
            });

            holder.mName.setText(info.getSymbolcn());
            holder.mTvSymbol.setText(info.getShowSymbol());
            
        }
        return view;
    }

    /**
     * Moves checks[from] to index to and shifts the entries in between by one. For [a, b, c] with
     * from 2 and to 0: temp is c, index 2 takes b, index 1 takes a, and index 0 takes c, giving
     * [c, a, b]. Both indexes must lie within the array.
     */
    public void updateCheck(int from , int to){
        if (from < to){

            boolean temp = checks[from];

            for (int i = from; i < to; i++) {
                checks[i] = checks[i+1];
            }
            checks[to] = temp;
        }else {
            boolean temp = checks[from];

            for (int i = from; i > to; i--) {
                checks[i] = checks[i-1];
            }
            checks[to] = temp;
        }
    }
    public void remove(OptionalInfo optionalInfo){
        infos.remove(optionalInfo);
    }
    
    public void insert(OptionalInfo optionalInfo,int position){
        infos.add(position,optionalInfo);
    }

    /**
     * Sets every row to the same state and redraws; the array must already exist through setInfos.
     */
    public void setAllChecked(boolean isChecked){
        for (int i = 0; i < checks.length; i++) {
            checks[i] = isChecked;
        }
        notifyDataSetChanged();
    }
    
    public int getCheckCount(){
        int size =0;
        for (int i = 0; i < checks.length; i++) {
            if (checks[i]) {
                size++;
            }
        }
        return size;
    }

    /**
     * Applies the same filtering as deleteSelects, bounded by getCount, but without the empty-list
     * check.
     */
    public void deleteSelect(){
        List<OptionalInfo> infos = new ArrayList<>();
        for (int i = 0; i <getCount() ; i++) {
            if (!checks[i]){
                infos.add(this.infos.get(i));
            }
        }
        setInfos(infos);
    }
    
    /**返回选择的条目**/
    public List<OptionalInfo> getCheckItems(){
        List<OptionalInfo> list = new ArrayList<>();
        for (int i = 0;i < checks.length; i++) {
            if (checks[i]) {
                list.add(  infos.get(i));
            }
        }
        return list;
    }

    public interface CheckChangeListener{
        void checkChange();
        void optionalChange();
    }
}
