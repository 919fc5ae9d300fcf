/*
 * Shows a single wheel picker in a dialog pinned to the bottom of the screen, configured through
 * chained calls that each return this instance. builder() must run first: it inflates the layout,
 * creates the dialog and the wheel view, and every other method works on those objects.
 */
package cn.brirevio.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.brirevio.base.R;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.lib.WheelView;

public class WheelDialog {

    private Context context;
    private Dialog dialog;
    private WheelView mWheelView;

    private Display display;

    /**
     * Keeps the default display so builder() can stretch the content to the full screen width.
     */
    public WheelDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.display = windowManager.getDefaultDisplay();
    }

    @SuppressWarnings("deprecation")
    public WheelDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_wheelview, null);
        // 获取自定义Dialog模块的控制
        mWheelView = (WheelView) view.findViewById(R.id.wheelview);
        mWheelView.setTextSize(18f);

        mWheelView.setDividerColor(Color.parseColor("#3C3A44"));
        mWheelView.setTextColorCenter(Color.parseColor("#333333"));
        mWheelView.setTextColorOut(Color.parseColor("#bababa"));
        mWheelView.setDividerType(WheelView.DividerType.FILL);

        // 定义Dialog布局和参数
        view.setMinimumWidth(display.getWidth());

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        // 设置相关位置
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets pins the window to the bottom corner, and the
        // minimum width set above makes it span the whole screen.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        // wl.x与wl.y表示偏移量
        wl.x = 0;
        wl.y = 0;
        // The changed attributes only take effect once they are written back to the window.
        dialogWindow.setAttributes(wl);
        return this;
    }

    /**
     * Calling this before builder() throws a NullPointerException because the wheel view does not
     * exist yet; the same holds for the next two methods.
     */
    public WheelDialog setAdapter(WheelAdapter<String> adapter) {

        mWheelView.setAdapter(adapter);
        return this;
    }

    public WheelDialog setItemClickLisnter(OnItemSelectedListener listener){
        mWheelView.setOnItemSelectedListener(listener);
        return this;
    }

    public WheelDialog setCurrentItem(int index){
        mWheelView.setCurrentItem(index);
        return this;
    }

    /**
     * Before builder() this does nothing and the setting is lost, because the null check skips it.
     */
    public WheelDialog setCancelable(boolean cancelable) {
        if (dialog != null)
            dialog.setCancelable(cancelable);

        return this;
    }

    public WheelDialog setCanceledOnTouchOutside(boolean cancel) {
        if (dialog != null)
            dialog.setCanceledOnTouchOutside(cancel);

        return this;
    }

    /**
     * Shows nothing if builder() has not been called.
     */
    public void show() {
        if(dialog != null)
            dialog.show();
    }

}
