package com.qualeno.account.sub;

import com.qualeno.baseui.base.BaseFragment;

/**
 * The page of ChoosePlatformActivity; it is handed the activity's extras as its arguments. No
 * layout of its own is named anywhere, so it shows the base fragment's content view.
 */
public class ChoosePlatformFragment extends BaseFragment {
}
