/*
 * Quantity picker made of a minus button, a plus button and an editable number field, all taken
 * from an inflated layout. Clicks and typed text both reach mNum through the text watcher. The
 * watcher ignores unparsable input, replaces values below 1 with 1, and reports accepted values to
 * the registered NumChangeListener.
 */
package com.qualeno.order.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualeno.order.res.LayoutIds;
import com.qualeno.order.res.ViewIds;

public class OrderBuyNumView extends FrameLayout {

    private Context mContext;
    private TextView mMinusTv;
    private TextView mAddTv;
    private EditText mNumEt;
    /**
     * Last accepted count; it stays 0 until typed text or a click sets it.
     */
    private int mNum;
    private NumChangeListener mOnNumChange;

    public OrderBuyNumView(@NonNull Context context) {
        this(context,null);
    }

    public OrderBuyNumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public OrderBuyNumView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        init();
    }

    private void init() {
        // The layout is attached to this frame first, because the findViewById calls below search
        // its inflated children.
        LayoutInflater.from(mContext).inflate(LayoutIds.order_view_buy_num,this,true);
        mAddTv= (TextView) findViewById(ViewIds.buyAdd);
        mMinusTv= (TextView) findViewById(ViewIds.bunMinus);
        mNumEt = (EditText) findViewById(ViewIds.buyNum);

        mAddTv.setOnClickListener(view -> incrementNum(this, view));
        mMinusTv.setOnClickListener(view -> decrementNum(this, view));

        mNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s)){
                    // Keeps the cursor at the end of the text after programmatic setText calls
                    // such as setNum.
                    mNumEt.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty or non-numeric text throws here and is only logged, leaving mNum
                    // unchanged.
                    int num=Integer.valueOf(s.toString());
                    if(num>0) {
                        mNum=num;
                        changeNum();
                    }else{
                        // Typing 0 or a negative number rewrites the text to 1, which reenters
                        // this watcher with num 1 and reports that value instead.
                        setNum(1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * setNum rewrites the text, which runs afterTextChanged and reports the count there as well as
     * in the explicit changeNum call below.
     */
    static void incrementNum(OrderBuyNumView numView, View clickedView) {
        numView.mNum++;
        numView.setNum(numView.mNum);
        numView.changeNum();
    }

     static void decrementNum(OrderBuyNumView numView, View clickedView) {
        // From 1 this reaches 0; writing 0 into the field makes afterTextChanged reset both the
        // text and mNum to 1.
        if(numView.mNum>0){
            numView.mNum--;
            numView.setNum(numView.mNum);
            numView.changeNum();
        }
    }

    private void changeNum() {
        if(mOnNumChange!=null){
            mOnNumChange.onNumChanged(mNum);
        }
    }

    /**
     * Only the text changes here; mNum and the listener are updated by the text watcher.
     */
    public void setNum(int num){
        mNumEt.setText(String.valueOf(num));
    }

    public void setOnNumChange(NumChangeListener onNumChange) {
        mOnNumChange = onNumChange;
    }


    public interface NumChangeListener{
        void onNumChanged(int num);
    }

}
