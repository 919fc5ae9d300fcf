/*
 * Shows an article list for a column given by type, typeId and title, passed through newInstance.
 * initDatas parses those arguments and takes the inner recycler view, doLazyLoad starts the first
 * load, and setListener wires pull-to-refresh and load-more to loadList. loadList builds the
 * request parameters and calls the NewsTBJListPresenter. On success a new
 * OldIndexArticleNewAdapter is built around the returned lists and installed, with a click handler
 * that opens either a jump target or an article detail screen. onPageFinish hides the footer.
 */
package com.qualeno.newsdetail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.adapter.BaseRecycleAdapter;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.widget.pulltorefresh.CustomRecycleView;
import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

import com.qualeno.main.MainResources;
import com.qualeno.main.R2;
import com.qualeno.main.activity.H5WebActivity;
import com.qualeno.newsdetail.activity.NewDetailArticleActivity;
import com.qualeno.newsdetail.adapter.OldIndexArticleNewAdapter;
import com.qualeno.newsdetail.model.ArticlesModel;
import com.qualeno.newsdetail.model.ProductArtModel;
import com.qualeno.newsdetail.mvp.NewsArticleContracts;

import java.util.Map;

public class NewsTBJListFragment extends BaseFrag implements NewsArticleContracts.NewsTBJListView {
    @BindView(R2.id.refresh_listview)
    PullToRefreshCustomRecyclerView mRefreshListView;
    /**
     * Not injected; taken from mRefreshListView in initDatas, so it is null until then.
     */
    CustomRecycleView recycleView;

    /**
     * Column type parsed from the "type" argument; the click handler reacts only when it is 1, 2
     * or 5, and loadList sends it as "tid".
     */
    public int type;
    public String typeId;
    private String title;
    private OldIndexArticleNewAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.new_list_tbj_fagment;
    }


    /**
     * All three values are stored as strings, and type must be integer text because initDatas
     * parses it.
     */
    public static BaseFrag newInstance(String type,String typeId,String title) {
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("typeId",typeId);
        bundle.putString("title",title);
        NewsTBJListFragment frg = new NewsTBJListFragment();
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        recycleView=mRefreshListView.getCustomRecycleView();
        // A parse failure is swallowed. Since type is parsed first, it stays 0 and typeId and
        // title are never assigned.
        try {
            if (bundle != null) {
                 // When "type" is absent, the default "tid" is not a number, so parseInt throws
                 // and the catch below takes over.
                 type = Integer.parseInt(bundle.getString("type","tid"));
                 typeId = bundle.getString("typeId","typeId");
                 title= bundle.getString("title","\u4e13\u680f");
            }

        }catch (Exception e){
        }


    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        // Loads only when the presenter holds no list or an empty one, so a tab that already has
        // data is not fetched again.
        if (mPresenter != null && ((NewsArticleContracts.NewsTBJListPresenter) mPresenter).getLists()==null
                || ((NewsArticleContracts.NewsTBJListPresenter) mPresenter).getLists().isEmpty()) {
            loadList(true);
        }
    }

    @Override
    protected void doDismiss() {
        super.doDismiss();

    }
    /**
     * 请求网络
     *
     * @param isRefresh
     */
    public void loadList(Boolean isRefresh) {
        // A refresh shows the footer again and shows the loading view before the request;
        // load-more calls skip both.
        if (isRefresh) {
            recycleView.hideFooter(false);
            showLoading();
        }

        // typeId is sent as both type_id and analyst_id, sys is fixed at 2, and type goes as text:
        // type 5 with typeId "12" gives type_id=12, analyst_id=12, sys=2, tid="5".
        Map params = GoldReqParamsUtils.getLoginParams();
        params.put("type_id",typeId);
        params.put("analyst_id",typeId);
        params.put("sys",2);
        params.put("tid",type+"");
        ((NewsArticleContracts.NewsTBJListPresenter) mPresenter).reqNewsTBJList(params,isRefresh);
    }

    @Override
    public void setListener() {
        // Both listeners go through loadList, pull-to-refresh with true and load-more with false;
        // the page index from load-more is ignored.
        mRefreshListView.setRefreshListener(() -> loadList(true));

        recycleView.setLoadMorePageListener(i -> loadList(false));
    }

    public NewsArticleContracts.NewsTBJListPresenter newPresenter() {
        return new NewsArticleContracts.NewsTBJListPresenter();
    }




    @Override
    public void onReqNewTbjListSucc(ProductArtModel result) {
        hideLoading();
        // Each success builds a new adapter and installs it, so the view shows only this
        // response's lists. If lists is null, the old list stays and only the refresh animation
        // ends.
        if (result.lists != null) {
            adapter = new OldIndexArticleNewAdapter();
            adapter.setAdapterItemClickListener(new BaseRecycleAdapter.AdapterItemClickListener() {
                @Override
                public void onViewClick(View view, Object object, int position) {
                    handleItemClick(view, (ArticlesModel) object, position);
                }

                public void handleItemClick(View view, ArticlesModel item, int position) {
                    try {
                        // Within types 1, 2 and 5, item type 2 follows its jumpInfo and item type
                        // 1 with an article_id opens the detail screen.
                        if (type == 5 || type == 1 || type == 2) {
                            if (item ==null){
                                return ;
                            }
                            if (item.type==null){
                                return ;
                            }


                            if (item.type == 2) {
                                if (item.jumpInfo != null) {
                                    item.jumpInfo.jump(mActivity);
                                }
                            } else if (item.type == 1 && item.article_id!=null) {
                                Intent intent = new Intent(mActivity, NewDetailArticleActivity.class);
                                // article_id must be numeric text; otherwise Integer.valueOf
                                // throws and the catch below logs it.
                                intent.putExtra("article_id", Integer.valueOf(item.article_id));
                                Intent h5Intent = new Intent(mActivity, H5WebActivity.class);
                                // startActivities puts the last intent on top, so the detail
                                // screen shows first and going back leads to the web screen.
                                mActivity.startActivities(new Intent[]{h5Intent,intent});
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
            adapter.setData(result.lists);
            recycleView.setAdapter(adapter);
            adapter.notifyItemChanged();


        }

        mRefreshListView.onRefreshComplete();
    }

    @Override
    public void onReqNewTbjListFail() {
        mRefreshListView.onRefreshComplete();
        hideLoading();
    }

    @Override
    public void onPageFinish() {
        // Called when the presenter has no more pages; hides the load-more footer.
        recycleView.hideFooter(true);

    }
}
