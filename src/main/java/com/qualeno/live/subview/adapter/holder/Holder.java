/*
 * Inflates a standalone layout with one text view and shows a live entity's text in it.
 * getRootView hands the inflated view to the caller.
 */
package com.qualeno.live.subview.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.live.R;
import com.qualeno.live.subview.model.LiveEntity;

public class Holder {


    @BindView(R.id.select_text)
    TextView selectText;

    private View rootView;

    public Holder(Context context){
        View rootView = LayoutInflater.from(context).inflate(R.layout.global_view_share_text,null);
        ButterKnife.bind(this, rootView);
        this.rootView=rootView;
    }
    public void bindEntity(LiveEntity entity){
        // Turns literal backslash-n pairs in the entity's text into real line breaks before
        // display.
        String str=entity.getHtml().toString().replace("\\n","\n");
        selectText.setText(str);
    }
    public View getRootView(){
        return rootView;
    }
}
