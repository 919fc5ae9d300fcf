/*
 * Shows an article's comments in a recycler list headed by an article view with a rating bar, and
 * lets the user add, reply to and delete comments and rate the article. The NewsCommentPresenter,
 * built from the intent extras, loads pages and changes the list, then calls back through the
 * CommentView methods so the adapter can be notified. Adapter positions include the header, so
 * index-based callbacks add getHeadViewSize. Commenting and replying both go through one
 * CommentDialogFragment, whose success callback hands the new comment to the presenter.
 */
package com.qualeno.newsdetail.Main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.pelviza.router.BindRouter;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseRecyclerViewActivity;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.R2;
import com.qualeno.newsdetail.Main.adapter.CommentAdapter;
import com.qualeno.newsdetail.Main.presenter.NewsCommentPresenter;
import com.qualeno.newsdetail.Main.view.CommentView;
import com.qualeno.newsdetail.Main.model.ArticleRatingEntity;
import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.newsdetail.Main.model.CommentListEntity;
import com.qualeno.newsdetail.Main.widget.CommentHeaderView;
import com.qualeno.newsdetail.Sub.CommentDialogFragment;
import com.qualeno.rpc.RpcCallback;

/**
 * Routed by the comments path, which carries the article id as :nid.
 */
@BindRouter(urls = "newsapp://finance-news.example/articles/:nid/comments")
public class NewsCommentActivity extends BaseRecyclerViewActivity implements SimpleRatingBar.OnRatingBarChangeListener, BaseRecycleAdapter.AdapterItemClickListener, CommentView {

    @BindView(R2.id.commentEditText)
    TextView commentEditText;
    CommentHeaderView headerView;
    CommentDialogFragment dialogFragment;
    /**
     * Request code passed to checkLoginForResult; onActivityResult compares against it to resume a
     * rating submission after login.
     */
    private int loginRequestCode = 300;
    /**
     * Last rating the user chose, kept so it can be sent once login completes.
     */
    private int rating;


    @Override
    protected BasePresenter doGetPresenter() {
        return newPresenter();
    }

    @Override
    public void onViewClick(View view, Object data, final int position) {
        // Items delivered by the adapter are cast to CommentEntity, so the adapter must pass
        // comment data here.
        onCommentClick(view, (CommentEntity) data, position);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        ((NewsCommentPresenter) mPresenter).loadComments(true);
        adapter.setAdapterItemClickListener(this);
        // The article header (its picture, title and the rating bar) heads the list.
        View header = getLayoutInflater().inflate(R.layout.news_detail_comment_header, recycleView, false);
        headerView = new CommentHeaderView();
        ButterKnife.bind(headerView, header);
        ((SimpleRatingBar) header.findViewById(R.id.ratingBar)).setOnRatingBarChangeListener(this);
        adapter.addHeader(header);
        addCommentDecoration();
        // Retrying after a network error reloads the list the same way as a refresh.
        viewManager.setNetErrorListener(v -> ((NewsCommentPresenter) mPresenter).loadComments(true));

    }

    private void addCommentDecoration() {
        // The cast requires the adapter from doInitAdapter to implement the sticky headers adapter
        // interface; otherwise it throws ClassCastException here.
        com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration itemDecoration = new com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration((com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter) adapter);
        recycleView.addItemDecoration(itemDecoration);

    }


    @Override
    public int doGetContentViewId() {
        return R.layout.news_detail_activity_comment;
    }


    @Override
    public void doInitSubViews(View savedInstanceState) {
        super.doInitSubViews(savedInstanceState);
        ButterKnife.bind(this);
        // Tapping the field opens the comment dialog for the article itself, not a reply.
        commentEditText.setOnClickListener(view -> replyToArticle());
    }


    protected NewsCommentPresenter newPresenter() {
        return new NewsCommentPresenter(getIntent().getExtras());
    }


    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new CommentAdapter();
    }


    @Override
    public void onLoadMore(int page) {
        ((NewsCommentPresenter) mPresenter).loadComments(false);
    }

    @Override
    public void onRefresh() {
        ((NewsCommentPresenter) mPresenter).loadComments(true);
    }


    @Override
    public void onCommentAdded(CommentEntity entity) {
        adapter.notifyDataSetChanged();
        // Scrolls to the first position after the header, where the new comment is expected to
        // appear.
        recycleView.scrollToPosition(adapter.getHeadViewSize());
    }

    @Override
    public void onCommentRemoved(int position) {
        // The presenter's position counts comments only, so the header count is added; for
        // example, index 2 with one header notifies adapter position 3.
        adapter.notifyItemRemoved(adapter.getHeadViewSize() + position);
    }


    @Override
    public void notifyDateRangeChange() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showArticleRating(ArticleRatingEntity ratingEntity) {
        headerView.bindArticle(ratingEntity);
    }

    @Override
    public void onCommentListLoaded(CommentListEntity commentListEntity) {
        // Only a positive total is passed to the adapter as the sticky position; zero leaves the
        // adapter's earlier value.
        if (commentListEntity.total_count > 0) {
            ((CommentAdapter) adapter).setStickyPosition(commentListEntity.total_count);
        }
    }


    public void replyToArticle() {
        // Reply id 0 and an empty hint mark a comment on the article rather than a reply.
        showCommentDialog(0, "");
    }


    public void showCommentDialog(final int replyId, final String hint) {
        // Does nothing when checkLogin returns false.
        if (LoginManager.getInstance().checkLogin(this, true, null)) {

            // An existing fragment is reused with the arguments it was first built with; the
            // dismiss listener clears the field, so the next call builds a new one with the
            // current reply id and hint.
            if (dialogFragment == null) {
                dialogFragment = new CommentDialogFragment();

                Bundle bundle = new Bundle();
                if (getIntent().getExtras() != null) {
                    // Copies all intent extras so the dialog receives the same arguments the
                    // activity was started with.
                    bundle.putAll(getIntent().getExtras());
                }
                bundle.putString("hint", hint);
                bundle.putInt("replyId", replyId);
                dialogFragment.setArguments(bundle);

                dialogFragment.setListener(new RpcCallback<CommentEntity>() {
                    @Override
                    public void onSuccess(CommentEntity data, boolean success) {
                        ((NewsCommentPresenter) mPresenter).addComment(data);
                    }

                    @Override
                    public void onFailure(int httpCode, String error) {
                    }
                });

                dialogFragment.setOnDismissListener(dialogInterface -> dialogFragment = null);
            }

            // Keeps the same fragment from being shown twice while it is already added.
            if (!dialogFragment.isAdded()) {
                dialogFragment.show(getSupportFragmentManager(), "");
            }

        }
    }

    public void onCommentClick(View view, final CommentEntity entity, int position) {

        // Comparing the logged-in uid with the comment author's uid decides the action: own
        // comments get a delete confirmation, others open a reply dialog.
        if (TextUtils.equals(LoginManager.getInstance().getUid(), entity.user_info.uid)) {
            new AlertDialog.Builder(this, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                    .setMessage("是否删除")
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        ((NewsCommentPresenter) mPresenter).deleteComment(entity);
                        dialogInterface.dismiss();
                    })
                    .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                    .show();
        } else {
            try {
                // The reply id must parse as an int; a non-numeric id prints the stack trace and
                // no dialog opens.
                showCommentDialog(Integer.parseInt(entity.id), entity.user_info.display_name);

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for loginRequestCode resends the stored rating; every other
        // result goes to the superclass.
        if (requestCode == loginRequestCode && resultCode == RESULT_OK) {
            ((NewsCommentPresenter) mPresenter).submitRating(rating);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
        // fromUser filters out changes made in code; the rating is stored, but nothing is sent
        // unless checkLoginForResult returns true.
        if (fromUser) {
            // Rounds the float rating; for example, 3.5 becomes 4 and 3.4 becomes 3.
            this.rating = Math.round(rating);
            if (LoginManager.getInstance().checkLoginForResult(this, loginRequestCode)) {
                ((NewsCommentPresenter) mPresenter).submitRating(this.rating);
            }
        }
    }


}
