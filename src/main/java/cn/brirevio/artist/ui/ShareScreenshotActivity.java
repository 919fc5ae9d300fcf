/*
 * Shows a saved screenshot and lets the user save a composed image to the album or share it.
 * initDatas registers the WeChat, QQ and Weibo share clients, loads the share title and text, and
 * decodes the screenshot file into hqBitmap for display. jointBitmap builds resultBitmap lazily by
 * stacking a day or night header asset, the screenshot with its bottom cropped, and a panel with a
 * random quote; saving and WeChat sharing build it on first use and reuse it afterwards, while
 * share() sends hqBitmap itself. Cancel, or a share-success event, finishes the screen with an
 * exit animation, and onDestroy recycles both bitmaps.
 */
package cn.brirevio.artist.ui;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.brirevio.reflect.DisplayUtils;
import cn.brirevio.artist.R;
import cn.brirevio.artist.tools.FileOperator;
import cn.brirevio.artist.event.EventShareSucc;
import cn.brirevio.artist.utils.Constants;
import cn.brirevio.artist.utils.ImageUtils;
import cn.brirevio.artist.utils.Utils;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.manager.DayNightModeManager;
import cn.brirevio.base.mvp.BasePresenter;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.qq.tencent.Tencent;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.ShareHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareScreenshotActivity extends BaseParentActivity {

    private ImageView photo;
    /**
     * Decoded screenshot: shown in the ImageView, used as the source for composing, and passed
     * directly by share(); recycled in onDestroy.
     */
    private Bitmap hqBitmap;
    private Handler handler = new Handler();
    private String shartContent;
    private String shartTitle;
    private IWeiboShareAPI mWeiboShareAPI;
    private IWXAPI wxAPI;
    private Tencent mTencent;
    private PopupWindow shareWindow = null;
    /**
     * Stays null until jointBitmap completes; callers use the null check to decide whether to
     * compose, so composing happens at most once per successful build.
     */
    private Bitmap resultBitmap = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_screenshot;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initDatas(Bundle bundle) {
        // wxAPI is later used by showToWxByScene to send the image request.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        // The null check means the QQ instance is created only once even if initDatas runs again.
        if (mTencent == null)
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, Constants.APP_KEY_WEIBO);
        mWeiboShareAPI.registerApp(); //将应用注册到微博客户端

        shartContent = getResources().getString(R.string.shartCentent);
        shartTitle = getResources().getString(R.string.shartTitle);

        photo = (ImageView) findViewById(R.id.screen);

        // The screenshot is decoded here once; jointBitmap reads its width and height, and share()
        // attaches it unchanged.
        hqBitmap = ImageUtils.convertToBitmap(FileOperator.getScreenShotFile());
        photo.setImageBitmap(hqBitmap);
    }

    /**
     * Returns a new anti-aliased Paint on every call, so settings made on one result never carry
     * over to another.
     */
    public Paint getPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * 拼接图片UI
     */
    private void jointBitmap() {
        int splitHeight = DisplayUtils.dpToPx(this, 45.0F);
        int width = hqBitmap.getWidth();
        int height = hqBitmap.getHeight();
        Bitmap newBitmap;
        Bitmap topBitmap = getAssetBitmap(DayNightModeManager.getUiNightMode() == Configuration.UI_MODE_NIGHT_YES ? "ic_share_top_night.png" : "ic_share_top.png");
        // If the header asset cannot be opened or decoded, composing stops and resultBitmap stays
        // null; saving then shows a failure toast and WeChat sharing sends nothing.
        if (topBitmap == null) return;
        int topWidth = topBitmap.getWidth();
        int topHeight = topBitmap.getHeight();

        // Scales the header to the screenshot width, keeping its aspect ratio: with a 1080px
        // screenshot and a 750x200 asset, the height becomes 200*1080/750 = 288.
        topBitmap = createBitmapThumbnail(topBitmap, width, topHeight * width / (float) topWidth);
        int spaceHeight = DisplayUtils.dpToPx(this, 30.0F);
        // Total height is header plus full screenshot height plus 30dp; at density 3 with a 1920px
        // screenshot, that is 288 + 1920 + 90 = 2298.
        resultBitmap = Bitmap.createBitmap(width,
                topBitmap.getHeight() + height + spaceHeight,
                Bitmap.Config.ARGB_8888);
        // Drops the bottom 50dp of the screenshot, for example 1920 - 150 = 1770px, so the quote
        // panel starts higher up.
        newBitmap = Bitmap.createBitmap(hqBitmap, 0, 0, width, height - DisplayUtils.dpToPx(this, 50.0F));

        Canvas canvas = new Canvas(resultBitmap);

        canvas.drawBitmap(topBitmap, 0, 0, null);//顶部样式
        canvas.drawBitmap(newBitmap, 0, topBitmap.getHeight(), null);

        // Two 45dp-tall blocks in bar_bg_color are painted at the top edge of the screenshot: one
        // 45dp wide from x=0, and one 90dp wide ending at the right edge.
        float radius = splitHeight;
        Paint paint = getPaint();
        paint.setColor(getResources().getColor(R.color.bar_bg_color));
        paint.setStyle(Paint.Style.FILL);
        //左下角
        RectF rect = new RectF(0, topBitmap.getHeight(),
                radius, topBitmap.getHeight() + radius);
        canvas.drawRect(rect, paint);
        //右下角
        rect = new RectF(width - radius * 2, topBitmap.getHeight(),
                width, topBitmap.getHeight() + radius);
        canvas.drawRect(rect, paint);

        getPaint().setColor(getResources().getColor(R.color.handler_line));
        final int size = DisplayUtils.dpToPx(this, 80.0F);

        // The quote band starts 1px below the cropped screenshot and is 80dp tall: with the
        // example sizes, from 288+1770+1 = 2059 to 2059+240 = 2299.
        Rect wisdomRect = new Rect(0, topBitmap.getHeight() + newBitmap.getHeight() + 1, width,
                topBitmap.getHeight() + newBitmap.getHeight() + 1 + size);

        drawRandomWisdom(canvas,wisdomRect);//底部语句
    }

    /**
     * Resolves a string resource by name at runtime; Resources.getIdentifier returns 0 when no
     * resource of that name exists.
     */
    public int getStringResourceID(String tag) {
        return getResources().getIdentifier(tag, "string", getPackageName());
    }

    public void drawRandomWisdom(Canvas canvas, Rect rect) {
        Paint paint = getPaint();
        paint.setColor(getResources().getColor(R.color.window_background_color));
        paint.setStyle(Paint.Style.FILL);
        //画背景
        canvas.drawRect(rect, paint);

        //绘制语句
        Random random = new Random();
        // Picks one of the resources named wisdom0 through wisdom83 at random.
        String wisdomStr = getResources().getString(getStringResourceID("wisdom" + random.nextInt(84)));
        TextPaint wisdomPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        wisdomPaint.setAntiAlias(true);
        wisdomPaint.setColor(getResources().getColor(R.color.fx_text_title));
        wisdomPaint.setTextSize(DisplayUtils.dpToPx(this, 14.0F));

        int marginW = DisplayUtils.dpToPx(this,20.0F);
        // Despite its name, this value is a line count: the text width divided by the usable width
        // (the band width minus 20dp on each side), truncated toward zero. Results of 0 or 1
        // become 2, so at least two lines are reserved.
        int wisdomWidth = (int) (wisdomPaint.measureText(wisdomStr)/(rect.width()-marginW*2));
        if (wisdomWidth<=1){
            wisdomWidth = 2;
        }
        // Example at density 3: a 1500px text in a 1080px band gives 1500/960 = 1, which becomes 2
        // lines; the height is 2*42 = 84px, and top = rect.top + (240-84)/2 = rect.top + 78.
        int wisdomHeight = (int) (wisdomPaint.getTextSize() * wisdomWidth);
        int top = rect.top+ (rect.height() - wisdomHeight) / 2;
        Rect drawRect = new Rect();
        drawRect.left = rect.left +marginW;
        drawRect.right = rect.right -marginW;
        drawRect.top = top;
        drawRect.bottom = top+wisdomHeight;
        // StaticLayout draws from the canvas origin, so the canvas is moved to the text box's
        // top-left first; only drawRect's width is passed to the layout.
        canvas.translate(drawRect.left, drawRect.top);
        StaticLayout wisdomLayout = new StaticLayout(wisdomStr, wisdomPaint, drawRect.width()
                , Layout.Alignment.ALIGN_NORMAL, 1.0F, 0, true);
        wisdomLayout.draw(canvas);
    }

    @Override
    public void setListener() {
        // Cancel, save and share are the three actions on the screen; cancel goes through the
        // overridden finish, so it plays the exit animation.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveImageToSysAlbum();
            }
        });
        findViewById(R.id.rl_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

    }

    /**
     * 保存图片到系统相册
     */
    private void SaveImageToSysAlbum() {
        // Composes on demand, then saves. A null path from saveImage produces no toast, and
        // exceptions are only printed, so a failed save may show nothing.
        if (Utils.isExitSdCard()) {//是否有 sd卡
            if (resultBitmap == null) {
                jointBitmap();
            }
            if (resultBitmap != null) {
                try {
                    String url = FileOperator.saveImage(this, resultBitmap);//保存在系统相册
                    if (url != null) {
                        Toast.makeText(this, "保存成功路径" + url, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "没有获取到图片，保存图片失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "没有SDcard，保存图片失败", Toast.LENGTH_SHORT).show();
        }

    }


    public void share() {
        String shareTitle = shartTitle;//图片的标题
        String pictureName = shartContent;
        // This generic path shares the raw hqBitmap as a picture, not the composed resultBitmap;
        // the third argument to ShareHelper.share is passed as null.
        ShareEntity shareEntity = new ShareEntityBuilder()
                .setContent(pictureName)
                .setTitle(shareTitle)
                .setImageBitmap(hqBitmap)
                .setSharePic(true)
                .build();
        ShareHelper.share(mActivity, shareEntity, null);
    }


    /**
     * 分享到微信
     *
     * @param flag SendMessageToWX.Req.WXSceneSession 聊天界面
     *             SendMessageToWX.Req.WXSceneTimeline 朋友圈
     */
    public void showToWxByScene(int flag) {
        // Composes lazily, like saving; if composing fails, no request is sent.
        if (resultBitmap == null) {
            jointBitmap();
        }
        if (resultBitmap != null) {
            // 初始化一个WXImageObject对象
            WXImageObject wxImage = new WXImageObject(resultBitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = wxImage;
            // Falls back to a fixed label when the share strings are null.
            msg.title = shartTitle == null ? "示例应用" : shartTitle;
            msg.description = shartContent == null ? "示例应用" : shartContent;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The scene chooses the target described in the javadoc, either a chat session or the
            // timeline.
            req.scene = flag;
            // The current time in milliseconds serves as the transaction tag of this request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            wxAPI.sendReq(req);
        }
    }


    /**
     * Returns null if the asset cannot be opened (an IOException is caught and printed) or if
     * BitmapFactory cannot decode the stream.
     */
    private Bitmap getAssetBitmap(String imgName) {
        Bitmap output = null;
        AssetManager assetManager = getResources().getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(imgName);
            output = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally on both paths, and errors from close are ignored.
            try {
                if (inputStream != null) {
                    inputStream.close();
                    inputStream = null;
                }
            } catch (Exception ignore) {
            }
        }
        return output;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The isRecycled checks prevent recycling the same bitmap twice; any exception during
            // cleanup is swallowed so destruction completes.
            if (hqBitmap != null && !hqBitmap.isRecycled()) {
                hqBitmap.recycle();
            }
            if (resultBitmap != null && !resultBitmap.isRecycled()) {
                resultBitmap.recycle();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Delivered on the main thread; a share-success event closes the screen through the overridden
     * finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareSucc(EventShareSucc event) {
        //分享成功关闭页面
        finish();
    }

    /***
     * 图片的缩放方法
     *
     * @param bgimage   ：源图片资源
     * @param newWidth：缩放后宽度
     * @param newHeight ：缩放后高度
     */
    public Bitmap createBitmapThumbnail(Bitmap bgimage, float newWidth,
                                        float newHeight) {
        // Width and height are scaled independently, so the aspect ratio is kept only if the
        // caller passes matching sizes. For example, 750x200 to 1080x288 gives 1.44 on both axes;
        // the filter flag smooths the result.
        int width = bgimage.getWidth();
        int height = bgimage.getHeight();
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = newWidth / (width * 1.0f);
        float scaleHeight = newHeight / (height * 1.0f);
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, width, height,
                matrix, true);
        return bitmap;
    }

    public void backFromTop() {
        // Replaces the closing transition with the share board's exit animation, with no enter
        // animation.
        overridePendingTransition(0, R.anim.umeng_socialize_shareboard_animation_out);
    }


    @Override
    public void finish() {
        // The animation override must follow super.finish(), and doing it here means every close
        // path uses it.
        super.finish();
        backFromTop();
    }
}
