/*
 * Feeds the user page header from AccountInfoPresenter: loadData starts the account load, and
 * show, the base class's hook, hands the loaded account on to the view unchanged.
 */
package com.qualeno.find.Main.presenter;

import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.account.main.presenter.AccountInfoPresenter;
import com.qualeno.find.Main.view.UserMainView;

/**
 * The user page: the signed-in user's account for its header (loaded again from the server on a
 * refresh); signed out, the header shows the sign-in prompt.
 */
public class UserMainPresenter extends AccountInfoPresenter<UserMainView> {

    public void loadData(boolean refresh) {
        loadAccountInfo(refresh);
    }

    @Override
    protected void show(UserMainView view, AccountInfoEntity accountInfo) {
        view.updateAccount(accountInfo);
    }
}
