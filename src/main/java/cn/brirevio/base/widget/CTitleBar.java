/*
 * Title bar with a title and up to three icon or text buttons, inflated from a layout into this
 * frame. The constructors read optional XML attributes for the icons and title. One click handler
 * maps the tapped view to a BUTTON_ constant and forwards it to the listener, dropping taps that
 * come within CLICK_DURATION of the previous one. setIcon, setText and setTextColor turn a BUTTON_
 * constant into a child view id and change that view; getView returns it.
 */
package cn.brirevio.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.brirevio.base.R;

public class CTitleBar extends FrameLayout {

	private static final String TAG = "CTitleBar";
	private static final long CLICK_DURATION = 200L;
	/**
	 * Static, so the double-tap window is shared by every title bar in the process.
	 */
	private static long CLICK_TIME = System.currentTimeMillis() ;
	public final static int BUTTON_LEFT_ICON = 2;
	public final static int BUTTON_RIGHT_ICON1 = 3;
	public final static int BUTTON_RIGHT_ICON2 = 4;
	private OnTitleButtonClickListener mListener = null;



	public CTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	public CTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public CTitleBar(Context context) {
		super(context);
		init(null);
	}

	private void init(AttributeSet attrs) {
		Context context = getContext();
		final LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.widget_title_bar, this);

		// Without attributes the buttons keep the look given by the inflated layout.
		if(attrs!=null) {
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CTitleBar) ;

			// getResourceId returns -1 for an absent attribute, which setIconButton treats as
			// hide.
			setIconButton(array.getResourceId(R.styleable.CTitleBar_leftIcn, -1),R.id.widget_title_bar_icn_l);
			setIconButton(array.getResourceId(R.styleable.CTitleBar_rightIcn1, -1),R.id.widget_title_bar_icn_r1);
			setIconButton(array.getResourceId(R.styleable.CTitleBar_rightIcn2, -1),R.id.widget_title_bar_icn_r2);
			((TextView)findViewById(R.id.widget_title_bar_title_txt)).setText(array.getString(R.styleable.CTitleBar_titleTxt));
			array.recycle();
		}

		
		OnClickListener mClickListener = new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if (null != mListener) {
					final long currentTime = System.currentTimeMillis() ;
					// A dropped tap still moves CLICK_TIME forward, so taps that keep arriving
					// under 200 ms apart keep being dropped.
					if (currentTime - CLICK_TIME <= CLICK_DURATION) {
						CLICK_TIME = currentTime ;
						return ;
					}
					CLICK_TIME = currentTime;

					int id = view.getId();
					// The left button is reported through its surrounding area view, so a tap
					// anywhere on that area counts.
					if(id == R.id.widget_title_bar_left_area){
						mListener.onTitleButtonClicked(BUTTON_LEFT_ICON) ;
					}else if(id == R.id.widget_title_bar_icn_r1){
						mListener.onTitleButtonClicked(BUTTON_RIGHT_ICON1);
					}else if(id == R.id.widget_title_bar_icn_r2){
						mListener.onTitleButtonClicked(BUTTON_RIGHT_ICON2);
					}
				}
			}
		};

		int[] resIds = new int[]{R.id.widget_title_bar_left_area,R.id.widget_title_bar_icn_r1,R.id.widget_title_bar_icn_r2} ;
		for(int resId : resIds){
			View btn = findViewById(resId) ;
			btn.setOnClickListener(mClickListener) ;
		}

		// A clickable view consumes touches, so taps on empty bar space do not pass to views
		// below.
		this.setClickable(true) ;
	}
	
	/**
	 * Clears any text, then shows the drawable as the view's background; -1, a resource of another
	 * type or a failed lookup hides the button.
	 */
	private void setIconButton(int drawableId, int viewId) {
		TextView btn = (TextView) findViewById(viewId);

		if (null == btn) {
			return;
		}
		btn.setText("");
		
		// No icon given: hide the button
		if ( drawableId == -1 ){
			btn.setVisibility(View.GONE) ;
			return ;
		}

		try {
			final String canonicalName = getResources().getResourceTypeName(drawableId) ;
			if("drawable".equals(canonicalName) || "mipmap".equals(canonicalName)){
				btn.setBackgroundResource(drawableId) ;
				btn.setVisibility(View.VISIBLE) ;
				return ;
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedOperationException e) {
			e.printStackTrace();
		}
		btn.setVisibility(View.GONE) ;
	}

	private void setTextButton(String text, int viewId) {
		TextView btn = (TextView) findViewById(viewId);

		if (null == btn) {
			return;
		}

		// Removes any icon background so only the text shows.
		btn.setBackground(null);

		if (null != text && !TextUtils.isEmpty(text)) {
			try {
				btn.setText(text);
				btn.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				btn.setVisibility(View.GONE);
			}
		} else {
			btn.setVisibility(View.GONE);
		}
	}

	/**
	 * Children added without params wrap their content and are centered vertically in the frame.
	 */
	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		return params;
	}
	
	public void setTitle(String title) {
		TextView tv = (TextView) findViewById(R.id.widget_title_bar_title_txt);
		if (null != tv) {
			 tv.setVisibility(View.VISIBLE);
			// Titles over 17 characters become the first 14 plus "...", e.g. a 20-character title
			// is shown as 17 characters.
			tv.setText((title.length()<=17 ?title:title.substring(0, 14) + "..."));
		}
	}
	
	/**
	 * Unknown button values are ignored; getView, setText and setTextColor use the same
	 * constant-to-view mapping.
	 */
	public void setIcon(int button, int drawableId) {
		int viewId = 0;
		
		switch (button) {
		case BUTTON_LEFT_ICON: viewId = R.id.widget_title_bar_icn_l; break;
		case BUTTON_RIGHT_ICON1: viewId = R.id.widget_title_bar_icn_r1; break;
		case BUTTON_RIGHT_ICON2: viewId = R.id.widget_title_bar_icn_r2; break;
		default: return;
		}
		
		setIconButton(drawableId, viewId);
	}
	
	/**
	 * Returns null for an unknown button constant.
	 */
	public View getView(int button) {
		int viewId = 0;
		
		switch (button) {
		case BUTTON_LEFT_ICON: viewId = R.id.widget_title_bar_icn_l; break;
		case BUTTON_RIGHT_ICON1: viewId = R.id.widget_title_bar_icn_r1; break;
		case BUTTON_RIGHT_ICON2: viewId = R.id.widget_title_bar_icn_r2; break;
		default: return null;
		}
		
		return findViewById(viewId);
	}
	
	public void setText(int button, String text) {
		int viewId = 0;
		
		switch (button) {
		case BUTTON_LEFT_ICON: viewId = R.id.widget_title_bar_icn_l; break;
		case BUTTON_RIGHT_ICON1: viewId = R.id.widget_title_bar_icn_r1; break;
		case BUTTON_RIGHT_ICON2: viewId = R.id.widget_title_bar_icn_r2; break;
		default: return;
		}
		
		setTextButton(text, viewId);
	}
	
	public void setTextColor(int button, int color) {
		int viewId = 0;
		
		switch (button) {
		case BUTTON_LEFT_ICON: viewId = R.id.widget_title_bar_icn_l; break;
		case BUTTON_RIGHT_ICON1: viewId = R.id.widget_title_bar_icn_r1; break;
		case BUTTON_RIGHT_ICON2: viewId = R.id.widget_title_bar_icn_r2; break;
		default: return;
		}
		
		setTextButtonColor(color, viewId);
	}
	
	private void setTextButtonColor(int color, int viewId) {
		TextView btn = (TextView) findViewById(viewId);

		if (null == btn) {
			return;
		}

		// Like setTextButton it clears the background and shows the view, so coloring a button
		// turns it into a text button.
		btn.setBackground(null);

		try {
			btn.setTextColor(color);
			btn.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			btn.setVisibility(View.GONE);
		}
	}
	
	public interface OnTitleButtonClickListener {
		public void onTitleButtonClicked(int btn) ;
	}
	
	/**
	 * Overloads View.setOnClickListener; the listener receives BUTTON_ constants from the internal
	 * handler, not views.
	 */
	public void setOnClickListener(OnTitleButtonClickListener listener) {
		mListener = listener;
	}

	@Override
	public boolean isInEditMode() {
		return true;
	}

}
