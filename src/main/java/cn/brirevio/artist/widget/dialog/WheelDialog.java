/*
 * Wraps a pickerview WheelView in a full-width bottom sheet. builder() inflates the wheelview
 * layout, styles the wheel and creates the Dialog. After that, setAdapter, setItemClickLisnter and
 * setCurrentItem pass straight through to the wheel, and show() displays it. Each wheel setter
 * needs builder() first, because mWheelView is assigned only there.
 */
package cn.brirevio.artist.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.brirevio.artist.trade.R;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelDialog {

    private Context context;
    private Dialog dialog;

    private Display display;
    private WheelView mWheelView;
    public WheelDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public WheelDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.wheelview, null);

        mWheelView=(WheelView)view.findViewById(R.id.wheelview);
        // Text size, divider colour, centre and outer text colours and a FILL divider are fixed
        // here. This class offers no setter to change them.
        mWheelView.setTextSize(18);
        mWheelView.setDividerColor(Color.parseColor("#3C3A44"));
        mWheelView.setTextColorCenter(Color.parseColor("#333333"));
        mWheelView.setTextColorOut(Color.parseColor("#bababa"));
        mWheelView.setDividerType(WheelView.DividerType.FILL);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets, plus the screen-width minimum set above, keep the
        // sheet along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public WheelDialog setAdapter(WheelAdapter<String> adapter)
    {
        mWheelView.setAdapter(adapter);
        return this;
    }

    /**
     * The listener is registered on the wheel itself, so selections reach it while the dialog
     * stays open.
     */
    public WheelDialog setItemClickLisnter(OnItemSelectedListener item)
    {
        mWheelView.setOnItemSelectedListener(item);
        return this;
    }

    public WheelDialog setCurrentItem(int item)
    {
        mWheelView.setCurrentItem(item);
        return this;
    }

    public WheelDialog setCancelable(boolean cancel) {
        if (null != dialog)
            dialog.setCancelable(cancel);
        return this;
    }

    public WheelDialog setCanceledOnTouchOutside(boolean cancel) {
        if (null != dialog)
            dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Does nothing before builder(). The class has no dismiss call, so the sheet closes through
     * Dialog cancellation: the back key, or an outside touch if that is enabled.
     */
    public void show() {
        if (null != dialog)
            dialog.show();
    }

}
