/*
 * Lets the user save a picture of the market chart screen and hand its file path back to the
 * caller. Tapping the crop button draws mainLayout into a bitmap and writes it as a PNG. The
 * result intent carries every extra the screen was started with, plus "path". The screen then
 * finishes. Chart setup, theming and symbol loading come from ForexMarketFullScreenActivity; this
 * class only swaps in its own layout and adds the capture button.
 */
package com.qualeno.quotes.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelviza.router.BindRouter;
import com.qualeno.helper.utils.file.ImageFileUtil;
import com.qualeno.helper.utils.file.StoragePaths;
import com.qualeno.helper.utils.image.ViewCapture;
import com.qualeno.quotes.R;
import com.qualeno.quotes.R2;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The router annotation links this URL to the screen, so callers can open it by address and read
 * the result it sets.
 */
@BindRouter(urls = "app://quotes.example/cropmarket")
public class CropMarketActivity extends ForexMarketFullScreenActivity {

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_activity_crop_forex;
    }

    @BindView(R2.id.mainLayout)
    FrameLayout mainLayout;

    /**
     * Runs the capture as an Rx chain whose only subscriber returns the result. The subscribeOn
     * nearest the source decides where the chain starts. Because of that, and the observeOn before
     * the save, both the view capture and the file write run on the main thread.
     */
    @OnClick(R2.id.crop)
    public void onClick() {
        Observable.just(mainLayout)
                .map(layout -> ViewCapture.capture(layout))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bitmap -> {
                    // store the captured view as a timestamped PNG
                    String path = StoragePaths.ROOT_DIR + StoragePaths.IMAGE_DIR
                            + String.format("market_%d.png", System.currentTimeMillis());
                    File file = new File(path);
                    // Quality 100 is passed through to the save helper. The File object is built
                    // from the same path string, so the returned path matches what was written.
                    ImageFileUtil.saveBitmap(bitmap, path, 100);
                    return file;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        onFileReady(file);
                    }

                    // Copies the incoming extras first, so the caller gets its own values back
                    // alongside "path". A missing extras bundle just yields a result holding only
                    // "path".
                    public void onFileReady(File file) {
                        Bundle originBundle = getIntent().getExtras();
                        Bundle bundle = new Bundle();
                        if (originBundle != null) {
                            bundle.putAll(originBundle);
                        }
                        bundle.putString("path", file.getPath());
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        // RESULT_OK is set before finish(), so the caller sees success together
                        // with the saved path.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this);
    }
}
