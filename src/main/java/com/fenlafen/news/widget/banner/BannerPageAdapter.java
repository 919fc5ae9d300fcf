/*
 * Pager adapter that builds one BannerLayout per BannerEntity up front and reuses those views as
 * pages. instantiateItem adds the stored layout for a position with a click listener, and
 * destroyItem removes that same instance, which is why isViewFromObject compares by identity.
 */
package com.fenlafen.news.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BannerPageAdapter extends PagerAdapter {

    private Context context;
    private List<BannerEntity> entities = new ArrayList<>();
    private List<BannerLayout> layouts = new ArrayList<>();
    BannerListener listener;

    public BannerPageAdapter(Context context,List<BannerEntity> entities){
        this.context = context;
        // getCount reads this stored list while layouts are built only once here, so both must
        // stay the same size for positions to index layouts safely.
        this.entities = entities;
        createLayouts();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    private void createLayouts(){
        for (BannerEntity entity: entities){
            BannerLayout layout = new BannerLayout(context);
            layout.setEntity(entity);
            layouts.add(layout);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        BannerLayout layout = layouts.get(position);
        // A new BannerItemClickListener, carrying this adapter and the position, is attached each
        // time the page is instantiated.
        layout.setOnClickListener(new BannerItemClickListener(this,position));
        // Index 0 places the page beneath any views already in the container.
        container.addView(layout,0);
        return layouts.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(layouts.get(position));
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }
}
