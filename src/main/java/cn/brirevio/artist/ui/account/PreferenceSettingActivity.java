/*
 * Lets the user edit three preferences: a checkbox flag, a trade volume picked from a fixed list
 * of nine labels, and a period picked from a fixed list of ten labels. Values stored under the
 * user_info group are read into indexes and labels when the screen opens. The wheel dialogs and
 * the checkbox change them and set isChange. The tv_right button sends them to the presenter only
 * if something changed. Local storage is written only in updateSucc, after the presenter reports
 * success, and the screen then finishes with RESULT_OK. Closing, leaving values unchanged, or a
 * failed update finishes with RESULT_CANCELED and stores nothing.
 */
package cn.brirevio.artist.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.model.account.AppSettingInfo;
import cn.brirevio.artist.mvp.MainContract;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.dialog.WheelDialog;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置
 * 
 */

public class PreferenceSettingActivity extends BaseParentActivity<MainContract.IAppSetingView, MainContract.AppSettingPresenter> implements MainContract.IAppSetingView {
    @BindView(R.id.rl_cycle)
    RelativeLayout rlCycle;
    @BindView(R.id.rl_volumn)
    RelativeLayout rlVolumn;
    @BindView(R.id.cb_bs)
    CheckBox cbBs;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.midle_title)
    TextView midle_title;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_volume)
    TextView tvVolume;

    /**
     * Set by any checkbox click or wheel selection, even one that picks the current value again.
     * It decides whether tv_right saves or just closes.
     */
    boolean isChange = false;//是否改变
    boolean isDrawBs = false;

    List<String> volumns = new ArrayList<>();
    /**
     * Index into volumns. The value 1 selects "0.1", the default when nothing is stored.
     */
    private int volumnIndex = 1;//交易量索引

    List<String> cycles = new ArrayList<>();
    /**
     * Index into cycles. The value 3 is also used when the stored index is out of range.
     */
    int cyclesIndex = 3;//周期索引

    private WheelDialog volumnDialog = null;
    private ArrayWheelAdapter mVolumnAdapter;

    private WheelDialog cycleDialog = null;
    private ArrayWheelAdapter mCycleAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preference_setting;
    }

    @Override
    public MainContract.AppSettingPresenter createPresenter() {
        return new MainContract.AppSettingPresenter();
    }

    @Override
    public void initDatas(Bundle intentArgs) {
        tv_right.setVisibility(View.VISIBLE);
        midle_title.setText("偏好设置");
        // The stored flag sets the initial checkbox state; the upload later reads the checkbox
        // itself.
        isDrawBs = SharePrefUtils.getBoolean("user_info", "hq_bs");
        cbBs.setChecked(isDrawBs);
        init();
    }

    @Override
    public void setListener() {
        super.setListener();
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChange) {
                    upadteAppSetting();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        cbBs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChange = true;
                isDrawBs = cbBs.isChecked();
            }
        });

        rlCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCycleDialog();
            }
        });

        rlVolumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseVolumnDialog();
            }
        });
    }

    /**
     * Runs once from initDatas. volumns is replaced, but cycles is appended to, so a second call
     * would list each period twice.
     */
    public void init() {
        volumns = new ArrayList<>();
        volumns.add("0.01");
        volumns.add("0.1");
        volumns.add("0.2");
        volumns.add("0.3");
        volumns.add("0.4");
        volumns.add("0.5");
        volumns.add("1");
        volumns.add("5");
        volumns.add("10");

        // The stored volume is the label text itself, and indexOf maps it back. For example, "0.5"
        // gives 5, while a label not in the list gives -1, which falls back to 1.
        String t = SharePrefUtils.getString("user_info", "trade_volumn");
        if (!TextUtils.isEmpty(t)) {
            try {
                volumnIndex = volumns.indexOf(t);
                if (volumnIndex < 0) volumnIndex = 1;
            } catch (Exception e) {}
            tvVolume.setText(t);
        } else {
            tvVolume.setText("0.1");
            volumnIndex = 1;
        }

        cycles.add("分时");
        cycles.add("1分钟");
        cycles.add("5分钟");
        cycles.add("15分钟");
        cycles.add("30分钟");
        cycles.add("1小时");
        cycles.add("4小时");
        cycles.add("日K");
        cycles.add("周K");
        cycles.add("月K");

        // The period is stored as an index. Any value outside 0..9 becomes 3, and the label at
        // that index is shown.
        int k_cycle = SharePrefUtils.getInt("user_info", "cycle_index");
        if (k_cycle < 0 || k_cycle >= cycles.size()) k_cycle = 3;
        cyclesIndex = k_cycle;
        tvCycle.setText(cycles.get(k_cycle));
    }

    /**
     *  交易量选择
     */
    public void chooseVolumnDialog() {
        // The dialog is built on first use and then reused, so setCurrentItem reads volumnIndex
        // only at that first build.
        if (volumnDialog == null) {
            mVolumnAdapter = new ArrayWheelAdapter<>(volumns);
            volumnDialog = new WheelDialog(mActivity).builder()
                    .setAdapter(mVolumnAdapter)
                    .setCurrentItem(volumnIndex)
                    .setItemClickLisnter(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int index) {
                            // A selection updates only the in-memory index and label; nothing is
                            // saved until updateSucc.
                            isChange = true;
                            volumnIndex = index;
                            String str = volumns.get(index);
                            tvVolume.setText(str);
                        }
                    });
        }
        volumnDialog.show(); // 展示对话框
    }

    /**
     *  周期选择
     */
    public void chooseCycleDialog() {
        // Built once and reused in the same way as the volume dialog, starting at cyclesIndex.
        if (cycleDialog == null) {
            mCycleAdapter = new ArrayWheelAdapter<>(cycles);
            cycleDialog = new WheelDialog(mActivity).builder()
                    .setAdapter(mCycleAdapter)
                    .setCurrentItem(cyclesIndex)
                    .setItemClickLisnter(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int index) {
                            isChange = true;
                            cyclesIndex = index;
                            tvCycle.setText(cycles.get(index));
                        }
                    });
        }
        cycleDialog.show();//展示对话框
    }

    public void upadteAppSetting() {
        AppSettingInfo model = new AppSettingInfo();
        // The checkbox state is sent as 1 when checked and 0 otherwise.
        model.dk_index = cbBs.isChecked() ? 1 : 0;
        // Guards the list lookup, so an out-of-range index sends the "0.1" entry instead of
        // throwing.
        if (volumnIndex < 0 || volumnIndex >= volumns.size()) {
            volumnIndex = 1;
        }
        model.volume = volumns.get(volumnIndex);
        if (cyclesIndex < 0 || cyclesIndex >= cycles.size()) {
            volumnIndex = 3;
        }
        // The server receives the period label, while local storage keeps its index (see
        // updateSucc).
        model.k_cycle = cycles.get(cyclesIndex);
        // The result arrives through updateSucc or updateFail, and both finish the screen.
        mPresenter.updateAppSetting(model);
    }

    @Override
    public void updateSucc() {
        showToastMessage("修改成功");
        // Persists the volume label, the period index and the flag only at this point. A failed
        // update leaves the stored preferences unchanged, and the next opening reloads the old
        // values; the stored label round-trips through indexOf in init.
        SharePrefUtils.putString("user_info", "trade_volumn", volumns.get(volumnIndex));
        SharePrefUtils.putInt("user_info", "cycle_index", cyclesIndex);
        SharePrefUtils.putBoolean("user_info", "hq_bs", isDrawBs);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateFail() {
        // On failure the screen closes without saving or showing a message and reports
        // RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);
        finish();
    }
}
