/*
 * Feeds a list of ShareItem entries to a grid, inflating one cell layout per item and keeping its
 * icon, label and container views in a ViewHolder stored as the cell's tag. A cell click first
 * runs the item's own listener, when it has one, and then the adapter-wide listener. This lets the
 * owner react after the item's action, for example by closing a dialog.
 */
package com.qualeno.share.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeno.share.R;
import com.qualeno.share.ShareItem;

import java.util.List;

public class OperationAdapter extends BaseAdapter {

  private View.OnClickListener clickListener;

  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  private List<ShareItem> items;

  public OperationAdapter(List<ShareItem> items){
      this.items = items;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return items.size();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // A new cell is inflated only when the grid offers no recycled view; otherwise the holder
    // saved in the tag is reused, which avoids repeated findViewById lookups.
    if(convertView == null){
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_operation, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }else{
      holder = (ViewHolder)convertView.getTag();
    }

    holder.bind(items.get(position));

   // The click listener is replaced on every bind, so a recycled cell never fires the previous
   // item's action. The adapter-wide listener is called without a null check, so it must be set
   // before cells are clicked.
   holder.bindClick(clickListener, items.get(position));

    return  convertView;
  }


  static class ViewHolder {
    RelativeLayout container;
    ImageView icon;
    TextView label;

    ViewHolder(View item){
      icon = (ImageView) item.findViewById(R.id.img_operation);
      label = (TextView) item.findViewById(R.id.tv_operation);
      container= (RelativeLayout) item.findViewById(R.id.operations_item);
    }
    public void bind(ShareItem item){
      icon.setImageResource(item.iconRes);
      label.setText(item.label);
    }
      public void bindClick(final View.OnClickListener onClickListener, final ShareItem item){
      container.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (item.getClickListener() != null) {
            item.getClickListener().onClick(v);
          }
          onClickListener.onClick(v);
        }
      });
    }
  }
}
