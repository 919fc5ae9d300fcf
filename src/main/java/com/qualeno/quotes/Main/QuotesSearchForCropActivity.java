/*
 * Variant of the stock search opened through the quotesearchforcrop route. Tapping a result does
 * not open quote detail; it returns the item to the caller as symbol, title and type extras with
 * RESULT_OK and closes the screen.
 */
package com.qualeno.quotes.Main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelviza.router.BindRouter;
import com.qualeno.quotes.Main.model.SearchStockEntity;

@BindRouter(urls = "wscn://qualeno.com/quotesearchforcrop")
public class QuotesSearchForCropActivity extends QuotesSearchActivity {

    @Override
    public void onItemClick(RecyclerView parent, int position, View v) {


        SearchStockEntity item = adapter.getItemAtPosition(position);
        Bundle mBundle = new Bundle();
        mBundle.putString("symbol", item.symbol);
        mBundle.putString("title", item.title);
        mBundle.putString("type", item.type);
        Intent intent = new Intent();
        intent.putExtras(mBundle);
        // The caller reads "symbol", "title" and "type" from the extras of the result intent.
        setResult(RESULT_OK, intent);
        finish();
    }


}
