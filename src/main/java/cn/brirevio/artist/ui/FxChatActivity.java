/*
 * Shows one symbol's chart and links to the screens built around it. Three tabs share one click
 * handler, showChart. showChart marks the tapped tab and puts a minute-line or K-line fragment
 * into chart_container. The other buttons open the price reminder with the symbol's digit count,
 * the index line settings, or the share screen. The share screen opens only after a picture of
 * this window has been written to the screenshot file.
 */
package cn.brirevio.artist.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.tools.FileOperator;
import cn.brirevio.artist.tools.ProfitSymbolUtils;
import cn.brirevio.artist.ui.frag.FragLineChat;
import cn.brirevio.artist.ui.frag.FragStickChat;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.widget.CTitleBar;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Chart of one symbol ("symbol", "symbolcn" extras): the minute line, or K lines of one hour or one
 * day; from here the price reminder, the index line settings and the screenshot share (of this
 * screen) open.
 */
public class FxChatActivity extends BaseParentActivity {

    CTitleBar titleBar;
    TextView tvMinute;
    TextView tvHour;
    TextView tvDay;
    TextView tvRemind;
    TextView tvIndexSet;
    TextView tvShare;

    /**
     * Read from the intent once and passed on unchanged to the charts and the reminder screen.
     */
    private String symbol;
    private String symbolcn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fx_chat;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        titleBar = (CTitleBar) findViewById(R.id.c_titlebar);
        tvMinute = (TextView) findViewById(R.id.tv_minute);
        tvHour = (TextView) findViewById(R.id.tv_hour);
        tvDay = (TextView) findViewById(R.id.tv_day);
        tvRemind = (TextView) findViewById(R.id.tv_remind);
        tvIndexSet = (TextView) findViewById(R.id.tv_index_set);
        tvShare = (TextView) findViewById(R.id.tv_share);
        symbol = getIntent().getStringExtra("symbol");
        symbolcn = getIntent().getStringExtra("symbolcn");
        // Falls back to the English symbol when no Chinese name came with the intent.
        titleBar.setTitle(TextUtils.isEmpty(symbolcn) ? symbol : symbolcn);
        // After a recreation the fragment manager restores the chart already in chart_container,
        // so a new chart is placed only on first creation.
        if (savedInstanceState == null) {
            showChart(tvMinute);
        }
    }

    @Override
    public void setListener() {
        titleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int btn) {
                // Only the left icon closes the screen; other title buttons do nothing here.
                if (btn == CTitleBar.BUTTON_LEFT_ICON) {
                    finish();
                }
            }
        });
        // All three tabs share one handler, and the clicked view decides which chart is shown.
        tvMinute.setOnClickListener(this::showChart);
        tvHour.setOnClickListener(this::showChart);
        tvDay.setOnClickListener(this::showChart);
        tvRemind.setOnClickListener(v -> {
            Intent intent = new Intent(this, PriceToRemindActivity.class);
            intent.putExtra("symbol", symbol);
            intent.putExtra("symbolcn", symbolcn);
            // The reminder screen gets the symbol's digit count from ProfitSymbolUtils' quote info
            // for this symbol.
            intent.putExtra("digit", ProfitSymbolUtils.getSymbolQuoteInfo(symbol, symbolcn).getDigit());
            startActivity(intent);
        });
        tvIndexSet.setOnClickListener(v -> startActivity(new Intent(this, IndexLineSetActivity.class)));
        tvShare.setOnClickListener(v -> {
            // The picture is written before the share screen starts, so that screen finds a
            // current file. If the write fails, the error is only printed and the share screen
            // opens anyway.
            saveScreenShot();
            startActivity(new Intent(this, ShareScreenshotActivity.class));
        });
    }

    /** Keeps a picture of this screen where the screenshot share screen reads it. */
    private void saveScreenShot() {
        View root = getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so each side is at least 1 pixel,
        // even before the window is laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(FileOperator.getScreenShotFile())) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showChart(View tab) {
        // Exactly one tab is marked selected, the one that was tapped.
        tvMinute.setSelected(tab == tvMinute);
        tvHour.setSelected(tab == tvHour);
        tvDay.setSelected(tab == tvDay);
        Fragment chart;
        if (tab == tvHour) {
            // The hour and day tabs differ only in the period string they pass, 60 or 1440 (24 ×
            // 60).
            chart = FragStickChat.newInstance(symbol, "60");
        } else if (tab == tvDay) {
            chart = FragStickChat.newInstance(symbol, "1440");
        } else {
            chart = FragLineChat.newInstance(symbol);
        }
        // The charts ask for their data once told they are visible, as a pager tells its pages.
        chart.setUserVisibleHint(true);
        // replace drops the previous chart. commitAllowingStateLoss lets a tap that comes after
        // the state was saved go through instead of throwing, though such a change can be lost on
        // restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.chart_container, chart).commitAllowingStateLoss();
    }
}
