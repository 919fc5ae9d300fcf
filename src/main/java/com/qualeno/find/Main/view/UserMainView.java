/*
 * The one call the user page presenter makes into its screen, which updates the account header.
 */
package com.qualeno.find.Main.view;

import com.qualeno.account.main.entity.AccountInfoEntity;

/** The user page as its presenter sees it: the account header (null when signed out). */
public interface UserMainView {
    void updateAccount(AccountInfoEntity accountInfoEntity);
}
