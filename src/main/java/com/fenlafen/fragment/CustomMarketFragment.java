/*
 * Shows the markets of one market type, fetched off the UI thread, and lets the user tick entries
 * that are kept in the local custom_market table. loadData shows a progress view and fetches the
 * list through JsonUtil in an AsyncTask. On the UI thread it then builds the adapter with a
 * position-to-checked map that getCustomSymbols computes from the database. Tapping a row toggles
 * its checkbox, tells the adapter, and inserts or deletes the matching row. mMarketType is read
 * from the arguments in onViewCreated and scopes both the fetch and every query, so it must be set
 * before loadData runs.
 */
package com.fenlafen.fragment;

import android.app.Activity;
import android.app.ListFragment;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.fenlafen.adapter.CustomMarketListViewAdapter;
import com.fenlafen.db.DBHelper;
import com.fenlafen.model.MarketBean;
import com.fenlafen.news.R;
import com.fenlafen.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomMarketFragment extends ListFragment {

	private Activity mActivity;
	private ArrayList<MarketBean> mDataList;
	private CustomMarketListViewAdapter mListAdapter;
	private ListView mListView;
	private DBHelper dbHelper;
	private ImageView mLoadErrorView;
	private LinearLayout mLoadingProgress;
	private RelativeLayout mTopLayoutView;

	/** market type */
	private String mMarketType;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// These are reset on every view creation, so a recreated view starts with no adapter and
		// an empty list until loadData fills them.
		mListAdapter = null;
		mActivity = getActivity();
		mDataList = new ArrayList<MarketBean>();
		dbHelper = new DBHelper(mActivity);
		return inflater.inflate(R.layout.fragment_custom_market, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The arguments must carry "marketType"; if the key is absent this is null, and
		// String.valueOf later turns it into the text "null" in the SQL parameters.
		mMarketType = getArguments().getString("marketType");
		mLoadErrorView = (ImageView) view.findViewById(R.id.load_error);
		mLoadingProgress = (LinearLayout) view.findViewById(R.id.loading_progress);
		mTopLayoutView = (RelativeLayout) view.findViewById(R.id.top_layout);
		mListView = (ListView) view.findViewById(android.R.id.list);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Clears any adapter so rows from an earlier load do not show while the new request runs.
		setListAdapter(null);
		/** load data */
		loadData();
	}

	public void loadData() {
		// Every call, including the retry from the error view, resets the screen to loading only.
		// It also removes the retry listener so a tap cannot start a second request while this one
		// runs.
		mLoadingProgress.setVisibility(View.VISIBLE);
		mLoadErrorView.setVisibility(View.GONE);
		mListView.setVisibility(View.GONE);
		mTopLayoutView.setOnClickListener(null);
		new AsyncTask<Object, Object, ArrayList<MarketBean>>() {
			@Override
			protected ArrayList<MarketBean> doInBackground(Object... params) {
				return JsonUtil.getCustomMarketListBeanJSON(mMarketType);
			}

			@Override
			protected void onPostExecute(ArrayList<MarketBean> result) {
				mLoadingProgress.setVisibility(View.GONE);
				// Three outcomes: null shows the error image and arms a retry; an empty list only
				// hides the progress, leaving the list gone and no error shown; otherwise the list
				// is shown.
				if (result != null) {
					if (result.size() != 0) {
						// mDataList is replaced by the same list the adapter shows, so
						// onListItemClick's index picks the symbol of the tapped row.
						mDataList = result;
						mListView.setVisibility(View.VISIBLE);
						mListAdapter = new CustomMarketListViewAdapter(
								mActivity, result, getCustomSymbols(result));
						setListAdapter(mListAdapter);
					}
				} else {
					mListView.setVisibility(View.GONE);
					mLoadErrorView.setVisibility(View.VISIBLE);
					// Tapping the top area re-runs loadData, which removes this listener again.
					mTopLayoutView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							loadData();
						}
					});
				}
			}
		}.execute();
	}

	/** get custom symbols from local database */
	public HashMap<Integer, Boolean> getCustomSymbols(
			ArrayList<MarketBean> result) {
		// Keys of the returned map are positions in result, so it only lines up with an adapter
		// built on that same list. Example: saved symbols {A, C} and result [A, B, C] give {0:
		// true, 1: false, 2: true}.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"SELECT * FROM custom_market WHERE market_type=?",
				new String[] { String.valueOf(mMarketType) });
		// Used as a set: key and value are both the symbol, and only containsKey is read.
		HashMap<String, String> symbols = new HashMap<String, String>();
		// On an empty cursor getCount is 0, so the loop body never runs.
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			symbols.put(
					cursor.getString(cursor.getColumnIndex("market_symbol")),
					cursor.getString(cursor.getColumnIndex("market_symbol")));
			cursor.moveToNext();
		}
		cursor.close();
		HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < result.size(); i++) {
			MarketBean item = result.get(i);
			if (symbols.containsKey(item.getSymbol())) {
				isSelected.put(i, true);
			} else {
				isSelected.put(i, false);
			}
		}
		return isSelected;
	}

	@Override
	public void onListItemClick(ListView l, View v, int index, long id) {
		// The checkbox is toggled first and its new state picks the SQL: unchecked deletes and
		// checked inserts, both keyed by this market type and the symbol at index in mDataList.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		CheckBox checkbox = (CheckBox) v.findViewById(R.id.checkbox);
		checkbox.toggle();
		mListAdapter.changeIsSelected(index, checkbox.isChecked());
		String sql;
		if (!checkbox.isChecked()) {
			// The delete matches on market type and symbol, so it removes that symbol's rows for
			// this market type only.
			sql = "DELETE FROM custom_market WHERE market_type=? AND market_symbol=?";
			db.execSQL(sql, new Object[] { String.valueOf(mMarketType),
					String.valueOf(mDataList.get(index).getSymbol()) });
		} else {
			// This runs only when the toggle turned the box on, so each off-to-on tap adds one row
			// for this type and symbol.
			sql = "INSERT INTO custom_market (market_type, market_symbol) VALUES (?,?)";
			db.execSQL(sql, new Object[] { String.valueOf(mMarketType),
					String.valueOf(mDataList.get(index).getSymbol()) });
			db.close();
		}
	}
}
