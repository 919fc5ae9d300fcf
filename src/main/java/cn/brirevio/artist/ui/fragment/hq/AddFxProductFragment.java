/*
 * Shows a list of Varieties in a ListView through an AddOptionalAdapter, taking the list from the
 * arguments bundle under "datas". newInstance stores the list and doInitData reads it back.
 * doInitData then builds the adapter on a copy and wires the adapter's change callback to set
 * isChangeList on the hosting AddFxProductActivity. notifyDataChange swaps in another list, and
 * restore goes back to the argument list; neither does anything until doInitData has created the
 * adapter.
 */
package cn.brirevio.artist.ui.fragment.hq;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.optional.AddOptionalAdapter;
import cn.brirevio.artist.model.quote.Varieties;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.AddFxProductActivity;

import com.qualeno.baseui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class AddFxProductFragment extends BaseAppFragment {

    @BindView(R.id.fx_product_list)
    ListView fx_product_list;
    /**
     * List read from the arguments. Each list given to the adapter is a fresh ArrayList, so adding
     * or removing items there leaves this list unchanged for restore.
     */
    private ArrayList<Varieties> varieties;
    private AddOptionalAdapter mAdapter;
    private AddFxProductActivity addFxProductActivity;

    public static AddFxProductFragment newInstance(ArrayList<Varieties> varieties) {
        AddFxProductFragment fragment = new AddFxProductFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("datas", varieties);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_fx_product;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Copies modelList into a new list before handing it to the adapter. A null list, or a call
     * before doInitData, changes nothing.
     */
    public void notifyDataChange(List<Varieties> modelList) {
        if (modelList != null && mAdapter != null){
            List<Varieties> datas = new ArrayList<>();
            datas.addAll(modelList);
            mAdapter.setList(datas,true);
        }
    }

    /**恢复数据*/
    public void restore() {
        if (mAdapter != null) {
            List<Varieties> datas = new ArrayList<>();
            datas.addAll(varieties);
            mAdapter.setList(datas,true);
        }
    }

    @Override
    public void doInitData() {
        try {
            varieties = getArguments().getParcelableArrayList("datas");
        }catch (Exception e){

        }

        // The cast requires the host to be an AddFxProductActivity, because the change listener
        // below writes isChangeList on it.
        addFxProductActivity = (AddFxProductActivity) mActivity;

        List<Varieties> datas = new ArrayList<>();
        datas.addAll(varieties);
        mAdapter = new AddOptionalAdapter(mActivity, datas);
        mAdapter.mChangeListener = new AddOptionalAdapter.ChangeListener() {
            @Override
            public void change() {
                addFxProductActivity.isChangeList = true;
            }
        };
        fx_product_list.setAdapter(mAdapter);
    }
}
