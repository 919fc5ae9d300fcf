/*
 * Wraps the view of a shareable quote card: binds its title, text, image and name views so callers
 * can fill them before the card is captured. The root view is kept so QuoteShareDialog can take
 * its screenshot.
 */
package com.qualeno.quotes.Sub.dialog;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.quotes.R2;

public class QuotesShareViewHolder {
    @BindView(R2.id.showTitle)
    TextView showTitle;
    @BindView(R2.id.inputText)
    TextView inputText;
    @BindView(R2.id.image)
    ImageView image;
    @BindView(R2.id.showName)
    TextView showName;

    private View rootView;

    public QuotesShareViewHolder(View rootView) {
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
    }

    /**
     * A null bitmap leaves the current image in place; the signature line is set either way.
     */
    public void setShareBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        }

        if (LoginManager.getInstance().isLogin()) {
            // The stored account JSON under accountExtra is parsed into AccountInfoEntity, and its
            // display_name is shown after a dash, e.g. "-Ann".
            String extraInfoStr = LoginManager.getInstance().getValue("accountExtra");
            AccountInfoEntity extraInfo = JSON.parseObject(extraInfoStr,
                    AccountInfoEntity.class);
            showName.setText("-" + extraInfo.display_name);
        } else {
            // Users who are not logged in get a fixed fallback name with the same dash prefix.
            showName.setText("-华尔街路人");
        }
    }

    public void setInputText(String str) {
        // Null or empty input clears the text; anything else is shown trimmed.
        if (TextUtils.isEmpty(str)) {
            inputText.setText("");
        } else {
            inputText.setText(str.trim());
        }
    }

    public View getRootView() {
        return rootView;
    }

    public void setShowTitle(String stockName) {
        showTitle.setText(stockName);
    }
}
