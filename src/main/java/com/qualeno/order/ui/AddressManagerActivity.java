/*
 * Shows the address list and is reachable by two routes, one for managing addresses and one for
 * choosing one. It hosts AddressListFragment and passes the launch extras to it as arguments. When
 * the url extra contains "select" it retitles the screen for choosing; it also opens the edit
 * screen to add an address and forwards activity results to the fragment.
 */
package com.qualeno.order.ui;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelviza.router.BindRouter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.order.R;
import com.qualeno.order.R2;

@BindRouter(urls={"app://shop.example/user/shippingaddress","app://shop.example/address/select"})
public class AddressManagerActivity extends BaseActivity {

    private AddressListFragment listFragment;

    @BindView(2131689630)
    TitleBar titleBar;


    @Override
    public int doGetContentViewId() {
        return R.layout.order_activity_address_manager;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this);
        listFragment = new AddressListFragment();
        // The fragment sees the same extras as the activity.
        listFragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_content, listFragment);
        // Committed at once, allowing state loss, so the fragment is in place by the time this
        // method returns.
        transaction.commitNowAllowingStateLoss();


        String url= getIntent().getExtras().getString("url");
        // A url without "select", or no url, keeps the title from the layout.
        if(!TextUtils.isEmpty(url)&&url.contains("select")){
            titleBar.setTitle("选择收货地址");
        }

    }

    @Override
    public void doInitData() {
        super.doInitData();
    }

    @OnClick(R2.id.text_add_address)
    public void addAddress() {
        // A null entity opens the editor in create mode.
        AddressEditActivity.start(this,null);
    }


    @OnClick(R2.id.iconBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This activity started the editor, so the editor's result arrives here and is passed to
        // the fragment by hand.
        listFragment.onActivityResult(requestCode,resultCode,data);
    }
}
