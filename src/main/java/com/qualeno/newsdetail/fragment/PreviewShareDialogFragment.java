/*
 * Shows a share preview dialog holding a selected quote and a news title, both read from the
 * arguments, and shares a screenshot of the preview area. responseToShare shares at once when both
 * readiness flags are set. Otherwise it shows a loading dialog, polls every 100 ms until they are
 * set, then shares through prepareShare after a further short delay. shareNews captures
 * shareParent to an image path, builds a ShareEntity that points at the post's mobile URL, and
 * dismisses the dialog.
 */
package com.qualeno.newsdetail.fragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brirevio.base.ContextManager;
import cn.brirevio.base.baseui.BaseDialogFragment;
import cn.brirevio.base.baseui.LoadingDialogFragment;
import cn.brirevio.base.system.ToastUtils;

import com.qualeno.global.config.ApiUrls;
import com.qualeno.helper.image.ScreenshotHelper;
import com.qualeno.main.MainResources;
import com.qualeno.main.R2;
import com.qualeno.main.model.news.NewsDetailEntity;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.ShareHelper;

import java.util.concurrent.TimeUnit;

public class PreviewShareDialogFragment extends BaseDialogFragment {

    @BindView(R2.id.select_text)
    TextView selectTv;

    @BindView(R2.id.image)
    ImageView image;

    @BindView(R2.id.title)
    TextView title;

    @BindView(R2.id.avatarIv)
    ImageView avatarIv;
    @BindView(R2.id.show_name)
    TextView showName;

    @BindView(R2.id.share_parent)
    RelativeLayout shareParent;

    @BindView(R2.id.qrcode)
    ImageView qrcode;

    /**
     * Set by storeEntity; shareNews reads its id, so it must be non-null before any share.
     */
    NewsDetailEntity entity;
    /**
     * Readiness flags for the QR code and the main image; storeEntity resets both to false, and
     * responseToShare waits until both are true.
     */
    boolean qrReady;
    boolean imageReady;

    LoadingDialogFragment loadingDialog;

    @Override
    public void initDatas(Bundle savedInstanceState) {

        // Taps outside the dialog do not close it.
        getDialog().setCanceledOnTouchOutside(false);

        Bundle bundle = getArguments();
        // A missing quote defaults to an empty string, so showSelectText always gets a non-null
        // value.
        String selectText = bundle.getString("selectText", "");
        //format select text
        showSelectText(selectText);

        NewsDetailEntity newsDetailEntity = bundle.getParcelable("newsDetailEntity");
        if (newsDetailEntity != null) {
            bindEntity(newsDetailEntity);
        }


    }

    @Override
    public int getStyle() {
        return MainResources.StyleRes.DefaultDialog;
    }

    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.news_detail_dialog_preview_share;
    }


    @OnClick(R2.id.cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R2.id.share)
    void responseToShare() {
        if (imageReady && qrReady) {
            shareNews();
            return;
        }
        showLoading();

        // Polls every 100 ms; takeUntil completes the stream on the first tick that sees both
        // flags true. Completion and error both end in prepareShare, so the share still happens if
        // polling fails.
        Observable.interval(100, TimeUnit.MILLISECONDS)
            .takeUntil((Predicate<Long>) l -> imageReady && qrReady)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                l -> {
                },
                e -> {
                    prepareShare();
                },
                () -> prepareShare()
            );
    }

    /**
     * Hides the loading dialog, then shares on the main thread after another 100 ms.
     */
    public void prepareShare() {
        hideLoading();
        Observable.just("").delay(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Consumer<String>) s -> shareNews());
    }


    public void showLoading() {
        // The loading dialog is created once and reused.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }

        // Shown only if it is not already added and the host activity is not destroyed; a toast
        // appears with each show.
        if (!loadingDialog.isAdded() && !getActivity().isDestroyed()) {
            loadingDialog.show(getFragmentManager(), null);
            ToastUtils.showToast("\u52a0\u8f7d\u56fe\u7247\u4e2d...");
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }



    private void shareNews() {

        // For example, entity.id 42 gives mobileUrl followed by "bridge/post/42".
        String targetUrl =ApiUrls.mobileUrl+"bridge/post/"+entity.id;
        String shareImgPath = null;
        try {
            // A failed capture is only logged, which leaves shareImgPath null, and the share still
            // goes ahead.
            shareImgPath = ScreenshotHelper.capture(getContext(), shareParent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ShareEntity shareEntity = new ShareEntityBuilder()
            .setImagePath(shareImgPath)
            .setTargetUrl(targetUrl)
            .setSharePic(true)
            .build();
        ShareHelper.share(getActivity(), shareEntity, null);
        dismiss();
    }


    private void bindEntity(NewsDetailEntity entity) {
        // Storing first also resets both readiness flags; the title then comes from the
        // show_share_title string resource, formatted with the entity title.
        storeEntity(entity);
        bindImage(entity);
        String messageTitle = ContextManager.getInstance()
            .getApplication().getString(
                MainResources.StringRes2.show_share_title,
                entity.title
            );
        title.setText(messageTitle);

    }

    private void storeEntity(NewsDetailEntity newsDetailEntity) {
        qrReady = false;
        imageReady = false;
        entity = newsDetailEntity;
    }

    private void bindImage(NewsDetailEntity entity) {
    }

    private void showSelectText(String selectText) {
        // Turns escaped \n sequences into real line breaks, collapses blank lines, then strips one
        // leading and one trailing double quote. For example, the text "a\n\nb" wrapped in quotes
        // becomes a, one line break, then b.
        selectText = selectText.replace("\\n", "\n");
        selectText = collapseBlankLines(selectText);

        if (selectText.startsWith("\""))
            selectText = selectText.substring(1);

        if (selectText.endsWith("\""))
            selectText = selectText.substring(0, selectText.length() - 1);

        selectTv.setText(selectText);
    }

    private String collapseBlankLines(String source) {
        // Loops because a single replace pass leaves double breaks behind: four breaks become two
        // and then one, and three become two and then one.
        while (source.indexOf("\n\n") >= 0) {
            source = source.replace("\n\n", "\n");
        }
        return source;
    }


}
