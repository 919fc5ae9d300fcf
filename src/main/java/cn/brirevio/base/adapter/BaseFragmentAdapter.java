package cn.brirevio.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/** The fragment pager adapter (com.qualeno.baseui.adapter.BaseFragmentAdapter) under this name. */
public class BaseFragmentAdapter<T extends Fragment> extends com.qualeno.baseui.adapter.BaseFragmentAdapter<T> {

    public BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }
}
