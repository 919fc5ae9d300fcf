/*
 * Image view that can draw a red dot in its top-right corner over the image, switched on and off
 * by setDrawCircle.
 */
package cn.brirevio.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.brirevio.reflect.DisplayUtils;

public class RedTipImageView extends ImageView {

	private boolean isDrawCircle = false;
	private int paddingRight;
	private int paddingTop;
	private float radius ;

	public RedTipImageView(Context context) {
		super(context);
	}

	public RedTipImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RedTipImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setDrawCircle(boolean isDrawCircle) {
		this.isDrawCircle = isDrawCircle;
		// Requests a redraw so the dot appears or disappears; postInvalidate may be called off the
		// UI thread.
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		radius = DisplayUtils.dp2px(this.getContext(), 4.0F);
		if(isDrawCircle) {
			paddingRight = this.getPaddingRight();
			paddingTop = this.getPaddingTop();
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(Color.parseColor("#FF4444"));
			paint.setStyle(Paint.Style.FILL);
			// The center sits one radius in from the right and top edges, so the 4 dp circle
			// touches both, e.g. radius 8 px on a 100 px wide view centers at (92, 8).
			canvas.drawCircle(this.getWidth()-radius, radius, radius, paint);
		}
	}
}
