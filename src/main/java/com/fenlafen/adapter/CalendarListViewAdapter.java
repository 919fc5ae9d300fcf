/*
 * Binds a list of calendar entries to three row layouts: section headings, full data rows with
 * actual, previous and forecast values, and shorter rows without those values. The row kind comes
 * from matching each entry's calendar type string against two fixed tag arrays. For non-heading
 * rows, getLocalTime formats the release time and, as a side effect, stores in the TimeType field
 * whether the entry is upcoming, live or published. getView reads that field right afterwards to
 * append a status label and to restyle the clock area. Night mode is re-read on every getView
 * call.
 */
package com.fenlafen.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenlafen.model.CalendarItemBean;
import com.fenlafen.news.R;
import com.fenlafen.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarListViewAdapter extends BaseAdapter {
	/**
	 * Row kinds returned by getItemViewType; they must stay within 0..2 because getViewTypeCount
	 * reports 3.
	 */
	public static final int VALUE_NORMAL = 0;
	public static final int VALUE_OTHER = 1;
	public static final int VALUE_TITLE = 2;

	private Context mContext;
	private ArrayList<CalendarItemBean> mItems;
	private LayoutInflater mInflater;
	/**
	 * Calendar types that act as section headings; a match yields VALUE_TITLE, and the type string
	 * itself becomes the heading text.
	 */
	private String[] tags0 = { "财经大事", "股票财报", "国债发行", "假期预告" };
	/**
	 * Calendar types drawn with the shorter layout that has no actual, previous or forecast
	 * values.
	 */
	private String[] tags1 = { "FE", "BI", "SR", "VN" };
	private boolean isNightMode = false;
	// 0: upcoming, 1: live (within 5 minutes), 2: already published
	private int TimeType = 0;
	
	public CalendarListViewAdapter(Context context,
			ArrayList<CalendarItemBean> arrayListData) {
		mContext = context;
		mItems = arrayListData;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Uses the same mapping as getView, so the list only hands back convertViews inflated for the
	 * same row kind, and the tag cast in getView matches its holder class.
	 */
	@Override
	public int getItemViewType(int position) {
		CalendarItemBean item = mItems.get(position);
		String type = item.getCalendarType();
		return getCalendarType(type);
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Read on each call rather than once, so after a theme switch and a data-set refresh every
		// row is restyled.
		isNightMode = Util.getIsNightMode(mContext);
		ViewHolderNormal holderNormal = null;
		ViewHolderOther holderOther = null;
		ViewHolderTitle holderTitle = null;
		CalendarItemBean item = mItems.get(position);
		String type = item.getCalendarType();
		int calendarType = getCalendarType(type);
		String localTime = "";
		   // getLocalTime must run before the TimeType switch here and before the clock block
		   // below, because that call is what sets TimeType for this row. Headings and items with
		   // no local time skip it.
		   if(calendarType!=VALUE_TITLE&&null!=item.getLocalTime()){
		        localTime=getLocalTime(item.getLocalTime());
		        switch (TimeType) {
		        case 1:
		        	localTime = localTime + " 直播中";
					break;
		        case 2:
		        	localTime = localTime + " 已公布";
					break;
				case 0:
					break;
				}
		}		
		// A fresh row inflates the layout for its kind, caches its child views in a holder stored
		// as the view tag, then binds the data. The else branch fetches that holder and binds the
		// same fields again.
		if (convertView == null) {
			switch (calendarType) {
			case 0:
				holderNormal = new ViewHolderNormal();
				convertView = mInflater
						.inflate(R.layout.list_item_calendar, null);
				holderNormal.title = (TextView) convertView
						.findViewById(R.id.title);
				holderNormal.country = (ImageView) convertView
						.findViewById(R.id.country);
				holderNormal.importance = (RatingBar) convertView
						.findViewById(R.id.importance);
				holderNormal.localTime = (TextView) convertView
						.findViewById(R.id.localTime);
				holderNormal.actual = (TextView) convertView
						.findViewById(R.id.actual);
				holderNormal.previous = (TextView) convertView
						.findViewById(R.id.previous);
				holderNormal.forecast = (TextView) convertView
						.findViewById(R.id.forecast);
				holderNormal.itemBg = convertView
						.findViewById(R.id.calendar_item_bg);
				holderNormal.splitor = convertView
						.findViewById(R.id.splitor);
				holderNormal.actual.setText(getValue(item.getActual()));
				holderNormal.previous.setText("前值 "
						+ getValue(item.getPrevious()));
				holderNormal.forecast.setText("预期 "
						+ getValue(item.getForecast()));
				holderNormal.title.setText(item.getTitle());
				holderNormal.country.setImageDrawable(mContext.getResources()
						.getDrawable(getCountryImg(item.getCountry())));
				// Importance is parsed into a float star rating; a null or non-numeric string
				// throws here.
				holderNormal.importance
						.setRating(Float.parseFloat(item.getImportance()));
				holderNormal.localTime.setText(localTime);
				if(isNightMode){
					holderNormal.itemBg.setBackgroundResource(R.color.black);
					holderNormal.splitor.setBackgroundResource(R.color.divider_night_line);
				}else{
					holderNormal.itemBg.setBackgroundDrawable(mContext
							.getResources().getDrawable(
									R.drawable.calendar_list_item_bg));
					holderNormal.splitor.setBackgroundResource(R.color.divider_line);
				}
				convertView.setTag(holderNormal);
				break;
			case 1:
				holderOther = new ViewHolderOther();
				convertView = mInflater.inflate(R.layout.list_otheritem_calendar,
						null);
				holderOther.title = (TextView) convertView
						.findViewById(R.id.title);
				holderOther.country = (ImageView) convertView
						.findViewById(R.id.country);
				holderOther.importance = (RatingBar) convertView
						.findViewById(R.id.importance);
				holderOther.localTime = (TextView) convertView
						.findViewById(R.id.localTime);
				holderOther.itemBg = convertView
						.findViewById(R.id.calendar_item_bg);
				holderOther.title.setText(item.getTitle());
				holderOther.country.setImageDrawable(mContext.getResources()
						.getDrawable(getCountryImg(item.getCountry())));
				holderOther.importance.setRating(Float.parseFloat(item
						.getImportance()));
				holderOther.localTime.setText(localTime);
				if(isNightMode){
					holderOther.itemBg.setBackgroundResource(R.color.black);
				}else{
					holderOther.itemBg.setBackgroundDrawable(mContext
							.getResources().getDrawable(
									R.drawable.calendar_list_item_bg));
				}
				convertView.setTag(holderOther);
				break;
			case 2:
				holderTitle = new ViewHolderTitle();
				convertView = mInflater
						.inflate(R.layout.list_title_calendar, null);
				holderTitle.title = (TextView) convertView
						.findViewById(R.id.title);
				// Heading rows show the calendar type string itself, not the item title.
				holderTitle.title.setText(type);
				if(isNightMode){
					holderTitle.title.setTextColor(mContext.getResources()
							.getColor(R.color.white));
				}else{
					holderTitle.title.setTextColor(mContext.getResources()
							.getColor(R.color.calendar_blue));
				}
				convertView.setTag(holderTitle);
				break;
			}

		} else {
			// Reuse path; the holder cast for each kind relies on getItemViewType keeping the row
			// kinds apart.
			switch (calendarType) {
			case 0:
				holderNormal = (ViewHolderNormal) convertView.getTag();
				holderNormal.actual.setText(getValue(item.getActual()));
				holderNormal.previous.setText("前值 "
						+ getValue(item.getPrevious()));
				holderNormal.forecast.setText("预期 "
						+ getValue(item.getForecast()));
				holderNormal.title.setText(item.getTitle());
				holderNormal.country.setImageDrawable(mContext.getResources()
						.getDrawable(getCountryImg(item.getCountry())));
				holderNormal.importance
						.setRating(Float.parseFloat(item.getImportance()));
				holderNormal.localTime.setText(localTime);
				// Both branches set the background and the divider, so a recycled row never keeps
				// the other theme's colours.
				if(isNightMode){
					holderNormal.itemBg.setBackgroundResource(R.color.black);
					holderNormal.splitor.setBackgroundResource(R.color.divider_night_line);
				}else{
					holderNormal.itemBg.setBackgroundDrawable(mContext
							.getResources().getDrawable(
									R.drawable.calendar_list_item_bg));
					holderNormal.splitor.setBackgroundResource(R.color.divider_line);
				}
				break;
			case 1:
				holderOther = (ViewHolderOther) convertView.getTag();
				holderOther.title.setText(item.getTitle());
				holderOther.country.setImageDrawable(mContext.getResources()
						.getDrawable(getCountryImg(item.getCountry())));
				holderOther.importance.setRating(Float.parseFloat(item
						.getImportance()));
				holderOther.localTime.setText(localTime);
				if(isNightMode){
					holderOther.itemBg.setBackgroundResource(R.color.black);
				}else{
					holderOther.itemBg.setBackgroundDrawable(mContext
							.getResources().getDrawable(
									R.drawable.calendar_list_item_bg));
				}
				break;
			case 2:
				holderTitle = (ViewHolderTitle) convertView.getTag();
				holderTitle.title.setText(type);
				if(isNightMode){
					holderTitle.title.setTextColor(mContext.getResources()
							.getColor(R.color.white));
				}else{
					holderTitle.title.setTextColor(mContext.getResources()
							.getColor(R.color.calendar_blue));
				}
				break;
			}
		}
  		
		  // Clock styling applies to both data layouts, whose views are found by id here instead
		  // of through the holders. Live and published rows hide the clock and centre the time
		  // with no right margin. Upcoming rows show the clock and pin the time to the right with
		  // a 5 px margin. The layout params object is changed in place.
		  if(calendarType!=VALUE_TITLE){ View clockView= convertView.findViewById(R.id.calendar_clock);
		  View clockBgView= convertView.findViewById(R.id.calendar_clock_layer);
		  View updateTipView=convertView.findViewById(R.id.localTime);   
		  // The cast requires the time view's parent to be a FrameLayout.
		  FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) updateTipView.getLayoutParams();
		  switch (TimeType) { case 1:
			  clockView.setVisibility(View.GONE); 
			  params.gravity=Gravity.CENTER; 
			  params.rightMargin=0;
			  clockBgView.setBackgroundColor(mContext.getResources().getColor(R.color.calendar_live_red));
			  break; 
		  case 2:
			  clockView.setVisibility(View.GONE);
			  params.gravity=Gravity.CENTER;
			  params.rightMargin=0; 
			  clockBgView.setBackgroundColor(mContext.getResources().getColor(R.color.calendar_darkgrey));
			  break; 
		  case 0:
			  clockView.setVisibility(View.VISIBLE);
			  params.gravity=Gravity.CENTER_VERTICAL | Gravity.RIGHT;
			  params.rightMargin= 5;
			  clockBgView.setBackgroundColor(mContext.getResources().getColor(R.color.calendar_blue)); 
			  break;
		} }
		 

		return convertView;
	}

	/**
	 * Heading tags are checked first and return 2 at once. Otherwise a match in tags1 gives 1, and
	 * any other string, including an unknown type, falls back to 0 (normal). A null type throws at
	 * equals.
	 */
	private int getCalendarType(String type) {
		int i = 0;
		for (String tag : tags0) {
			if (type.equals(tag)) {
				i = 2;
				return i;
			}
		}
		for (String tag : tags1) {
			if (type.equals(tag)) {
				i = 1;
				break;
			}
		}
		return i;
	}

	/**
	 * Caches the child views of a full data row, so reuse needs no findViewById lookups.
	 */
	class ViewHolderNormal {
		TextView title;
		ImageView country;
		RatingBar importance;
		TextView localTime;
		TextView actual;
		TextView previous;
		TextView forecast;
		View itemBg;
		View splitor;
	}

	/**
	 * Same as the full holder but without the value fields and the divider.
	 */
	class ViewHolderOther {
		TextView title;
		ImageView country;
		RatingBar importance;
		TextView localTime;
		View itemBg;
	}

	class ViewHolderTitle {
		TextView title;
	}

	/**
	 * Blank values and the literal "&nbsp;" are shown as "--". A null value throws.
	 */
	private String getValue(String val) {
		if (val.trim().equals("") || val.equals("&nbsp;")) {
			val = "--";
		}
		return val;
	}

	/**
	 * Reads and parses Country.json on every call. It then scans the objects for the first one
	 * that has the country as a key, and resolves that key's value as a drawable name. If nothing
	 * matches or the JSON fails to parse, it returns the market_red colour id, which getView then
	 * loads as the flag drawable.
	 */
	private int getCountryImg(String country) {
		int countryImg = R.color.market_red;
		try {
			String countryStr = Util.getJson(mContext, "Country.json");
			JSONArray countryArr = new JSONArray(countryStr);
			for (int i = 0, len = countryArr.length(); i < len; i++) {
				JSONObject oneCountry = countryArr.getJSONObject(i);
				if (oneCountry != null && oneCountry.has(country)) {
					String imgName = oneCountry.getString(country);
					countryImg = Util.getResourdIdByResourdName(mContext,
							"drawable", imgName);
					break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return countryImg;
	}
	
	/**
	 * Parses time as yyyy-MM-dd HH:mm:ss in the default locale and returns only HH:mm, or an empty
	 * string if parsing fails. It also sets TimeType from the whole minutes elapsed. An event 3
	 * minutes ago gives 180000 ms, so min is 3 and TimeType is 1; 6 minutes ago gives 2; two
	 * minutes ahead gives -2, so it stays 0. Division truncates toward zero, so up to 59 seconds
	 * ahead still gives min 0 and counts as live.
	 */
	private String getLocalTime(String time){
		String localTimeString="";
		Date date;	
		// Reset first, so a parse failure leaves the row marked upcoming instead of keeping the
		// previous row's state.
		TimeType = 0;
		try {
			date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault()).parse(time);
			  SimpleDateFormat formatHHMM =new SimpleDateFormat("HH:mm",Locale.getDefault()) ;
		            localTimeString=formatHHMM.format(date);

			  long dateTime=date.getTime();
		      long lagTime = System. currentTimeMillis() - dateTime;
		      long min = lagTime / (60 * 1000);
			  if(min>=0 && min<=5){
				  TimeType = 1;
			 }else if(min>5){
				  TimeType = 2;
			 }
		} catch (ParseException e) { 
			e.printStackTrace();
		}
		
		return localTimeString;		
	}
}
