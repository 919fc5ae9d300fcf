/*
 * Shows one advertisement row in the news list and reports its impressions and clicks to the ad's
 * tracking URIs. bindData takes an entry whose resource is an Ads and fills the image, title, date
 * and tag views. It also sends a request to the ad's first impression URI. onClick sends the first
 * click URI and opens the entry's URL in WebViewActivity. The entry that bindData stores is the
 * state onClick reads, so a click depends on an earlier bind.
 */
package com.fenlafen.news.ui.news.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.fenlafen.news.R;
import com.fenlafen.news.api.service.AdApi;
import com.fenlafen.news.api.ApiFactory;
import com.fenlafen.news.util.AdImageLoader;
import com.fenlafen.news.util.DateUtils;
import com.fenlafen.news.entity.Ads;
import com.fenlafen.news.entity.NewsList;
import com.fenlafen.news.ui.base.itemview.BaseItemView;
import com.fenlafen.news.widget.TagViewGroup;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 广告视图
 */
public class AdItemView extends BaseItemView<NewsList.ResultsEntity> {

    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.tv_date_ad)
    TextView tvDateAd;
    @BindView(R.id.tvg)
    TagViewGroup tvg;

    /**
     * onClick reads the resource, URL and title from this field, so bindData must have run before
     * the row is clicked.
     */
    private NewsList.ResultsEntity entry;
    /**
     * Created once in the constructor and reused for every impression and click request this row
     * sends.
     */
    private AdApi adService;

    public AdItemView(Context context, ViewGroup parent) {
        super(context, parent);
        // The whole row is the click target, and its clicks go to onClick below.
        getRootView().setOnClickListener(this);
        adService = ApiFactory.create(AdApi.class);
    }

    @Override
    public void bindData(final NewsList.ResultsEntity entry) {
        this.entry = entry;
        // The resource is cast to Ads, so this view expects ad entries only; any other resource
        // type throws ClassCastException here.
        final Ads ads = (Ads) entry.getResource();
        // With tags, the tag group replaces the date, and INVISIBLE keeps the date's space in the
        // layout. With an empty list, the date shows and the tag group is GONE. When getTags is
        // null, neither visibility is touched, so the row keeps whatever state it had before.
        if (ads.getTags() != null) {
            if (ads.getTags().size() > 0) {
                tvg.setVisibility(View.VISIBLE);
                tvDateAd.setVisibility(View.INVISIBLE);
            } else {
                tvDateAd.setVisibility(View.VISIBLE);
                tvg.setVisibility(View.GONE);
            }

            // No scheduler is set, so the names are collected and setTags runs on the calling
            // thread before bindData returns. For example, tags named A and B become the list [A,
            // B], and an empty tag list gives an empty list.
            rx.Observable.from(ads.getTags())
                    .map(new Func1<Ads.TagsEntity, String>() {
                        @Override
                        public String call(Ads.TagsEntity tagsEntity) {
                            return tagsEntity.getName();
                        }
                    }).toList()
                    .subscribe(new Action1<List<String>>() {
                        @Override
                        public void call(List<String> strings) {
                            tvg.setTags(strings);
                        }
                    });
        }
        // Only the first impression URI is requested, and only when ex and its URI array exist and
        // the array is non-empty.
        if (ads.getEx()!=null&&ads.getEx().getImpressionUris()!=null&& ads.getEx().getImpressionUris().length>0){
            Logger.d("@=>getEx " +ads.getEx().getImpressionUris()[0]);
            // The request runs on the IO scheduler, and with no observeOn its callbacks run there
            // too; they only log.
            adService.request(ads.getEx().getImpressionUris()[0])
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            Logger.d("@=>请求广告展示成功");
                        }

                    }, new Action1<Throwable>() {
                        // Supplying an error action keeps a failed request from surfacing as an
                        // RxJava OnErrorNotImplementedException; failures are dropped without
                        // logging.
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }


        // getImg is used without a null check, so each ad is expected to carry an image.
        AdImageLoader.load(ads.getImg().getUrl(), imgAd);
        tvAd.setText(ads.getTitle());
        // DateUtils parses the creation time string and formats it again. The text is set even
        // while the tag group hides the date view.
        tvDateAd.setText(DateUtils.format(DateUtils.parse(entry.getCreatedAt())));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_ad;
    }


    @Override
    public void onClick(View v) {
        Ads ads = (Ads) entry.getResource();
        // Mirrors the impression report: only the first click URI is sent, on the IO scheduler,
        // with errors dropped. The page below opens whether or not this request succeeds.
        if (ads.getEx()!=null&&ads.getEx().getClickUris()!=null&&ads.getEx().getClickUris().length>0){
            Logger.d("@=>getEx " +ads.getEx().getClickUris()[0]);
            adService.request(ads.getEx().getClickUris()[0])
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            Logger.d("@=>请求广告点击成功");
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
        // Opens the entry's URL under the url and title extras, which are the keys WebViewActivity
        // reads in readIntentExtras.
        Intent intent = new Intent();
        intent.setClass(getContext(), WebViewActivity.class);
        intent.putExtra("url",entry.getUrl());
        intent.putExtra("title",entry.getTitle());
        getContext().startActivity(intent);
        // Records the click under the same analytics event id and label that NewsItemView uses for
        // article rows.
        MobclickAgent.onEvent(getContext(),"newslist_click","列表中文章");
    }
}
