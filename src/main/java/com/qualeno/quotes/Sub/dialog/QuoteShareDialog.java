/*
 * Lets the user type a line of text, writes it onto a separate quote card held by a
 * QuotesShareViewHolder, captures that card as an image file and passes the image path to
 * ShareManager. setShareViewHolder must be called before the share button is tapped. Views are
 * bound in doInitSubViews and released in onDestroyView through the stored Unbinder.
 */
package com.qualeno.quotes.Sub.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.helper.image.ScreenshotHelper;
import com.qualeno.quotes.R;
import com.qualeno.quotes.R2;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.ShareManager;

public class QuoteShareDialog extends BaseDialogFragment {


    @BindView(R2.id.et)
    EditText et;
    QuotesShareViewHolder shareViewHolder;

    /**
     * Returned by ButterKnife.bind in doInitSubViews; onDestroyView calls unbind on it, which
     * clears et and the two click listeners.
     */
    Unbinder unbinder;

    @Override
    public int getStyle() {
        return R.style.DefaultDialog;
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_dialog_share_pic;
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void doInitData() {
        super.doInitData();
        // The dialog closes only through the cancel or share buttons, not by a tap outside it.
        getDialog().setCanceledOnTouchOutside(false);
    }

    public void setShareViewHolder(QuotesShareViewHolder shareViewHolder) {
        this.shareViewHolder = shareViewHolder;
    }

    @OnClick({R2.id.cancel})
    void cancel() {
        dismiss();
    }

    @OnClick({R2.id.share})
    void responseToShare() {
        String input = et.getText().toString().trim();
        // The text must be on the card before the capture below, because the image is taken from
        // the card view as it currently looks.
        shareViewHolder.setInputText(input);
        try {
            String path = ScreenshotHelper.saveViewImage(getContext(), shareViewHolder.getRootView());//调用分享心得方法截图
            ShareEntity shareEntity = new ShareEntityBuilder().setImagePath(path).setSharePic(true)
                    .build();

            ShareManager.share(getActivity(), shareEntity, false, null);
        } catch (Exception e) {
            // A failure in capturing or sharing is only printed.
            e.printStackTrace();
        }
        // Runs whether or not sharing succeeded, so the dialog always closes after a share tap.
        dismiss();


    }
}
