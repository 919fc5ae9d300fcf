/*
 * Binds SymbolItem rows of item_add_product in a recycler list. Each row gets an added icon or an
 * add icon, depending on whether its symbol is in the set given to setOptionsSymbols. A click on
 * the icon goes to FxAddListener with an action code, the item and the icon view, so the listener
 * can change the icon itself. The set is read on each bind and each click, so the icons only show
 * a new set after rows are rebound.
 */
package cn.brirevio.artist.adapter.hq;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.model.hq.SymbolItem;
import cn.brirevio.base.adapter.BaseRecycleAdapter;
import cn.brirevio.base.adapter.BaseRecycleViewHolder;

import java.util.Set;

public class FxProuctListAdapter extends BaseRecycleAdapter<SymbolItem,FxProuctListAdapter.ViewHolder> {

    /**
     * Holds the symbols already chosen; null or empty means none are.
     */
    private Set<String> mOptionsSymbols;
    private  FxAddListener mFxAddListener;


    @Override
    public void binderItemHolder(ViewHolder viewHolder, int i) {
        viewHolder.doBindData(getItemAtPosition(i));
    }

    @Override
    public ViewHolder createListItemView(ViewGroup root, int i) {
        // Inflated against the parent with attachToRoot false, since the recycler attaches rows
        // itself.
        return new FxProuctListAdapter.ViewHolder(LayoutInflater.from(root.getContext()).inflate(R.layout.item_add_product,root,false));
    }

    public void setOptionsSymbols(Set<String> optionsSymols) {
        this.mOptionsSymbols = optionsSymols;
    }

    
    class  ViewHolder extends BaseRecycleViewHolder<SymbolItem>{
        private TextView brandName;
        private TextView short_name_text;
        private TextView iv_add;
        public ViewHolder(View itemView) {
            super(itemView);
            brandName = (TextView)itemView.findViewById(R.id.brand_name);
            short_name_text = (TextView)itemView.findViewById(R.id.short_name_text);
            iv_add = (TextView) itemView.findViewById(R.id.iv_add_stocks);
        }

        @Override
        public void doBindData(final SymbolItem item) {
            // A null item leaves the recycled row untouched.
            if (null == item) return ;
            brandName.setText(item.getSymbolcn());
            short_name_text.setText(item.getShowSymbol());
            // Below KitKat the older setBackgroundDrawable is used, and later versions call
            // setBackground. A null or empty set always shows the add icon.
            if (mOptionsSymbols == null || mOptionsSymbols.size() == 0){
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    iv_add.setBackgroundDrawable(iv_add.getContext().getResources().getDrawable(R.mipmap.icon_add_stocks));
                } else {
                    iv_add.setBackground(iv_add.getContext().getResources().getDrawable(R.mipmap.icon_add_stocks));
                }
            }
            else {
                if (mOptionsSymbols.contains(item.getSymbol())){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        iv_add.setBackground(iv_add.getContext().getResources().getDrawable(R.mipmap.icon_added_stocks));
                    } else {
                        iv_add.setBackgroundDrawable(iv_add.getContext().getResources().getDrawable(R.mipmap.icon_added_stocks));
                    }
                }else {
                 
                    // Only the not-chosen branch clears the text before showing the add icon.
                    iv_add.setText("");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        iv_add.setBackgroundDrawable(iv_add.getContext().getResources().getDrawable(R.mipmap.icon_add_stocks));
                    } else {
                        iv_add.setBackground(iv_add.getContext().getResources().getDrawable(R.mipmap.icon_add_stocks));
                    }
                }
            }

            iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Action 1 is sent for a symbol that is already chosen and 0 for one that is
                    // not. With no chosen-symbol set every symbol counts as not chosen.
                    if (mOptionsSymbols != null && mOptionsSymbols.contains(item.getSymbol())) {

                        // With no listener set, the click does nothing.
                        if (null == mFxAddListener)return;
                        mFxAddListener.fxAction(1,item,iv_add);
                    }  else {
                        if (null == mFxAddListener)return;
                       mFxAddListener.fxAction(0,item,iv_add);
                    }


                }
            });
        }
    }

    /**
     * The listener is read at click time, so it may be set after rows are bound.
     */
    public void setFxAddListener(FxAddListener fxAddListener){
        mFxAddListener = fxAddListener;
    }
    public interface FxAddListener{
        void fxAction(int acction,SymbolItem item,TextView iv_add);

    }
}
