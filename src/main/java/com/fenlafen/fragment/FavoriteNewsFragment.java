/*
 * Lists favorites of type 'news' from favorite_news, highest fav_id first, and shows an empty
 * image when there are none. initListView rebuilds the list from getFavoriteList on every onResume
 * and after a long-press delete is confirmed. Stored content is Base64-decoded back into HTML
 * while the rows are read. A tap opens NewsDetailActivity with the tapped id, both as a
 * one-element array and on its own. dbHelper is created in onActivityCreated, before onResume
 * first reads the table.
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
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenlafen.adapter.FavoriteListViewAdapter;
import com.fenlafen.db.DBHelper;
import com.fenlafen.model.FavoriteNewsBean;
import com.fenlafen.news.NewsDetailActivity;
import com.fenlafen.news.R;
import com.fenlafen.utils.Util;

import java.util.ArrayList;

public class FavoriteNewsFragment extends ListFragment {

	private static final String type = "news";
	private Activity mActivity;
	private FavoriteListViewAdapter mListAdapter;
	private ListView mListView;
	private DBHelper dbHelper;
	private ImageView mFavoriteEmpty;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_fav_news, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// mActivity must be set before onActivityCreated, which builds the DBHelper and dialogs
		// from it.
		mListView = (ListView) view.findViewById(android.R.id.list);
		mFavoriteEmpty = (ImageView) view.findViewById(R.id.favorite_empty);
		mActivity = getActivity();
		// set divider between news list items
		if (Util.getIsNightMode(mActivity)) {
			// In night mode the divider comes from a color resource at a height of 1 pixel.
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
						// position is final so the OK callback can read it. Returning true
						// consumes the long press so a normal item click does not also fire.
						AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
						builder.setMessage("删除收藏");
						builder.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										FavoriteNewsBean bean = (FavoriteNewsBean) mListAdapter
												.getItem(position);
										deleteFav(bean.getNid());
										// The list is reloaded so adapter positions match the
										// table after the row is gone.
										initListView();
									}
								});
						// A null listener means "cancel" only dismisses the dialog.
						builder.setNegativeButton("取消", null);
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
		// The delete matches news_id alone, so any favorite_news row with that id is removed,
		// whatever its type.
		String sql = "DELETE FROM favorite_news WHERE news_id=?";
		db.execSQL(sql, new Object[] { nid });
	}

	public ArrayList<FavoriteNewsBean> getFavoriteList() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"SELECT * FROM favorite_news WHERE type='news' ORDER BY fav_id DESC",
						null);
		ArrayList<FavoriteNewsBean> list = new ArrayList<FavoriteNewsBean>();
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			FavoriteNewsBean tempBean = new FavoriteNewsBean();
			String newsId = cursor.getString(cursor.getColumnIndex("news_id"));
			tempBean.setNid(newsId);
			String newsCreated = cursor.getString(cursor
					.getColumnIndex("news_created"));
			tempBean.setNodeCreated(newsCreated);
			String newsImageUrl = cursor.getString(cursor
					.getColumnIndex("news_image_url"));
			tempBean.setImageUrl(newsImageUrl);
			String newsTitle = cursor.getString(cursor
					.getColumnIndex("news_title"));
			tempBean.setNodeTitle(newsTitle);
			// news_content is stored Base64-encoded. Base64.decode throws IllegalArgumentException
			// on malformed input, which would fail the whole list load.
			byte[] bite = Base64.decode(cursor.getString(cursor
					.getColumnIndex("news_content")), Base64.DEFAULT);
			// The bytes become a String in the platform default charset, which is UTF-8 on
			// Android.
			String html = new String(bite);
			tempBean.setNodeContent(html);
			list.add(tempBean);
			cursor.moveToNext();
		}
		cursor.close();
		// don't close db
		return list;
	}

	@Override
	public void onListItemClick(ListView l, View v, int index, long id) {
		Intent intent = new Intent(mActivity, NewsDetailActivity.class);
		FavoriteNewsBean mNewsBean = (FavoriteNewsBean) mListAdapter.getItem(index);
		Bundle bundle = new Bundle();
		// The detail screen receives a one-element id list plus the same id under "nid".
		ArrayList<String> nidArray = new ArrayList<String>();
		nidArray.add(mNewsBean.getNid());
		bundle.putStringArrayList("nid_array", nidArray);
		bundle.putString("nid", mNewsBean.getNid());
		intent.putExtras(bundle);
		startActivity(intent);
		mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);
	}

	/**
	 * An empty result swaps the list for the empty image; otherwise a fresh adapter replaces the
	 * old one.
	 */
	public void initListView() {
		ArrayList<FavoriteNewsBean> result = getFavoriteList();
		if (result.size() == 0) {
			mListView.setVisibility(View.GONE);
			mFavoriteEmpty.setVisibility(View.VISIBLE);
		} else {
			mListView.setVisibility(View.VISIBLE);
			mFavoriteEmpty.setVisibility(View.GONE);
			mListAdapter = new FavoriteListViewAdapter(mActivity, result);
			setListAdapter(mListAdapter);
		}
	}

}
