/*
 * Lists favorites of type 'live' stored in favorite_news, highest fav_id first, and shows an empty
 * image instead when there are none. initListView rebuilds the list from getFavoriteList on every
 * onResume and after a long-press delete is confirmed in a dialog. A tap turns the stored row back
 * into a one-item LiveNewsBean list and opens LiveDetailActivity with it. dbHelper is created in
 * onActivityCreated, which runs before onResume, so the first read finds it set.
 */
package com.fenlafen.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenlafen.adapter.FavoriteListViewAdapter;
import com.fenlafen.db.DBHelper;
import com.fenlafen.model.FavoriteNewsBean;
import com.fenlafen.model.LiveNewsBean;
import com.fenlafen.news.LiveDetailActivity;
import com.fenlafen.news.R;
import com.fenlafen.utils.Util;

import java.util.ArrayList;

public class FavoriteLiveFragment extends ListFragment {

	/**
	 * Passed to the adapter; the query in getFavoriteList writes 'live' on its own, so the two
	 * must change together.
	 */
	private static final String type = "live";
	private Activity mActivity;
	private FavoriteListViewAdapter mListAdapter;
	private ListView mListView;
	private DBHelper dbHelper;
	private ImageView mFavoriteEmpty;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater
				.inflate(R.layout.fragment_fav_live, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Set here because onActivityCreated uses mActivity to build the DBHelper and the dialogs.
		mActivity = getActivity();
		mListView = (ListView) view.findViewById(android.R.id.list);
		mFavoriteEmpty = (ImageView) view.findViewById(R.id.favorite_empty);
		// set divider between news list items
		if (Util.getIsNightMode(mActivity)) {
			// In night mode the divider is drawn from a color resource at a height of 1 pixel.
			mListView.setDivider(mActivity.getResources().getDrawable(R.color.divider_night_line));
			mListView.setDividerHeight(1);
		}
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		dbHelper = new DBHelper(mActivity);
		// delete favorite
		mListView
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, final int position, long id) {
						// position is final so the OK callback can use it; the item is looked up
						// only when OK is tapped. Returning true consumes the long press, so
						// onListItemClick does not also fire.
						AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
						builder.setMessage("删除收藏");
						builder.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {
										FavoriteNewsBean bean = (FavoriteNewsBean) mListAdapter
												.getItem(position);
										deleteFav(bean.getNid());
										// The list is reloaded so the adapter's positions match
										// the table again after the delete.
										initListView();
									}
								});

						builder.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {
									}
								});
						builder.show();
						return true;
					}
				});
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		initListView();
		super.onResume();
	}

	public void deleteFav(String nid) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// The delete matches news_id alone, so it removes every favorite_news row with that id,
		// whatever its type.
		String sql = "DELETE FROM favorite_news WHERE news_id=?";
		db.execSQL(sql, new Object[] { nid });
	}

	public ArrayList<FavoriteNewsBean> getFavoriteList() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"SELECT * FROM favorite_news WHERE type='live' ORDER BY fav_id DESC",
						null);
		ArrayList<FavoriteNewsBean> list = new ArrayList<FavoriteNewsBean>();
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			FavoriteNewsBean tempBean = new FavoriteNewsBean();
			String newsId = cursor.getString(cursor.getColumnIndex("news_id"));
			tempBean.setNid(newsId);
			String newsCreated = cursor.getString(cursor
					.getColumnIndex("news_created"));
			String newsImageUrl = cursor.getString(cursor
					.getColumnIndex("news_image_url"));
			String newsTitle = cursor.getString(cursor
					.getColumnIndex("news_title"));
			String newsContent = cursor.getString(cursor
					.getColumnIndex("news_content"));

			// The bean fields are filled crosswise: news_title goes into the created slot and
			// news_content into the title slot, and onListItemClick reads them back from those
			// same slots.
			tempBean.setNodeCreated(newsTitle);// news_title = 标题
			tempBean.setImageUrl(newsImageUrl);
			tempBean.setNodeTitle(newsContent);// news_content = 内容
			list.add(tempBean);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return list;
	}

	@Override
	public void onListItemClick(ListView l, View v, int index, long id) {
		// Builds a single-item list so the detail screen receives only this entry under "list",
		// together with its nid.
		Intent intent = new Intent(mActivity, LiveDetailActivity.class);
		FavoriteNewsBean mNewsBean = (FavoriteNewsBean) mListAdapter.getItem(index);
		Bundle bundle = new Bundle();
		bundle.putString("nid", mNewsBean.getNid());
		ArrayList<LiveNewsBean> liveNewsBeanArray = new ArrayList<LiveNewsBean>();
		LiveNewsBean tempBean = new LiveNewsBean();
		tempBean.setNid(mNewsBean.getNid());
		// These two undo the crosswise fill in getFavoriteList: the title slot holds news_content
		// and the created slot holds news_title.
		tempBean.setNodeContent(mNewsBean.getNodeTitle());
		tempBean.setNodeCreated(mNewsBean.getNodeCreated());
		// The stored image column is read as an int icon; Integer.parseInt throws
		// NumberFormatException if it is not a decimal integer.
		tempBean.setNodeIcon(Integer.parseInt(mNewsBean.getImageUrl()));
		liveNewsBeanArray.add(tempBean);
		bundle.putParcelableArrayList("list", liveNewsBeanArray);
		intent.putExtras(bundle);
		startActivity(intent);
		mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);
	}

	/**
	 * An empty result hides the list and shows the empty image. Otherwise a new adapter is built
	 * on each call, replacing the old one.
	 */
	public void initListView() {
		ArrayList<FavoriteNewsBean> result = getFavoriteList();
		if (result.size() == 0) {
			mListView.setVisibility(View.GONE);
			mFavoriteEmpty.setVisibility(View.VISIBLE);
		} else {
			mListView.setVisibility(View.VISIBLE);
			mFavoriteEmpty.setVisibility(View.GONE);
			mListAdapter = new FavoriteListViewAdapter(mActivity, result, type);
			setListAdapter(mListAdapter);
		}
	}

}
