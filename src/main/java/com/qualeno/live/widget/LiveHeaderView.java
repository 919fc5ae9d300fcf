/*
 * Horizontal header row showing a date text and a font icon. Lifting a finger over the icon-wide
 * strip at the right edge opens a font dialog. The listener given through setFontChangeListener is
 * handed to that dialog each time it is opened.
 */
package com.qualeno.live.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brirevio.base.cusview.IconView;

import com.qualeno.global.dialog.FontDialogFragment;
import com.qualeno.global.widget.FontView;
import com.qualeno.live.R;

public class LiveHeaderView extends LinearLayout {
    @BindView(R.color.live_content_text)
     IconView changeFont;
    @BindView(2131493531)
     TextView showTime;
    private FontDialogFragment mFontDialog;
    private FontView.FontChangeListener changedListener;
    public LiveHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.header_top_date,this,true);
        ButterKnife.bind(this,this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction()== MotionEvent.ACTION_UP){
            // The hit test uses only x and widths. With a 400 px header and a 40 px icon, an up
            // event at x 370 falls between 360 and 400 and opens the dialog; one at x 300 does
            // not.
            boolean getRight =event.getX()>getWidth()-changeFont.getWidth();
            boolean getLeft =event.getX()<getWidth();
           if(getRight&&getLeft)
            changeFont();
        }
        // Returns false, so the event is never consumed here.
        return false;
    }
    void changeFont(){
        // One dialog is made lazily and then reused; the listener is set again on each call so
        // that the latest one applies.
        if(mFontDialog==null)mFontDialog=new FontDialogFragment();
        mFontDialog.setFontChangeListener(changedListener);
        // The dialog is shown only if it is not already added and the context is an
        // AppCompatActivity; otherwise nothing happens.
        if(!mFontDialog.isAdded()&&getContext() instanceof AppCompatActivity){
            AppCompatActivity activity= (AppCompatActivity) getContext();
           mFontDialog.show(activity.getSupportFragmentManager(), "");
        }
    }
    public void setText(String dateContent){
        showTime.setText(dateContent);
    }

    public void setFontChangeListener(FontView.FontChangeListener fontChangeListener){
        changedListener=fontChangeListener;
    }

}
