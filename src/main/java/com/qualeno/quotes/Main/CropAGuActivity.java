/*
 * Reached through its router URL, this screen reuses the full-screen chart with its own layout,
 * which may contain a crop button. Tapping the button captures the main_bg view to a PNG file. The
 * activity then returns RESULT_OK with the incoming extras plus a "path" entry, and finishes.
 */
package com.qualeno.quotes.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelviza.router.BindRouter;
import com.qualeno.helper.utils.file.ImageFileUtil;
import com.qualeno.helper.utils.file.StoragePaths;
import com.qualeno.helper.utils.image.ViewCapture;
import com.qualeno.quotes.R;

import java.io.File;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindRouter(urls = "wscn://qualeno.com/cropagu")
public class CropAGuActivity extends AMarketFullScreenActivity {

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_activity_crop_a_market;
    }

    @Override
    public void doInitSubViews(View views) {
        super.doInitSubViews(views);
        // The lookup is null-checked, so a layout without a crop view simply gets no button.
        RelativeLayout crop= (RelativeLayout) findViewById(R.id.crop);
        if(crop!=null){
            crop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Save a snapshot of the chart and hand its path back to the caller
                    Observable.<View>just(findViewById(R.id.main_bg))
                            .map(view -> ViewCapture.capture(view))
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(bitmap -> {
                                // The file name carries the current millisecond count, so a count
                                // of 12345 gives "market_12345.png" under the image directory.
                                String path = StoragePaths.ROOT_DIR + StoragePaths.IMAGE_DIR
                                        + String.format(Locale.CHINA, "market_%d.png", Long.valueOf(System.currentTimeMillis()));
                                File file = new File(path);
                                ImageFileUtil.saveBitmap(bitmap, path, 100);
                                return file;
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(file -> {
                                // The result bundle starts as a copy of the incoming extras, so
                                // the caller gets its own parameters back along with "path".
                                Bundle extras = getIntent().getExtras();
                                Bundle bundle = new Bundle();
                                if (extras != null) {
                                    bundle.putAll(extras);
                                }
                                bundle.putString("path", file.getPath());
                                Intent intent = new Intent();
                                intent.putExtras(bundle);
                                setResult(RESULT_OK, intent);
                                finish();
                            });
                }
            });
        }
    }

}
