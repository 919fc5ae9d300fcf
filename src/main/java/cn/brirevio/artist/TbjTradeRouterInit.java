/*
 * Registers the trade module's fragments and detail screens with the routing layer, and extracts
 * an article id from a link. routerInit binds this class, which carries the "trade" module
 * annotation, registers two fragments under string keys, and maps three URI patterns to
 * activities. getNewsDetailId is a standalone helper that needs no prior setup.
 */
package cn.brirevio.artist;

import android.net.Uri;
import android.text.TextUtils;

import cn.brirevio.artist.ui.account.HistoryDetailActivity;
import cn.brirevio.artist.ui.frag.CalendarFragment;
import cn.brirevio.artist.ui.fragment.TradeFragment;
import cn.brirevio.artist.ui.optional.PendingDetailActivity;
import cn.brirevio.artist.ui.optional.PositionDetailActivity;

import com.pelviza.router.BindModule;
import com.pelviza.router.Router;
import com.pelviza.router.RouterBind;
import com.qualeno.global.registry.FragmentRegistry;

@BindModule("trade")
public class TbjTradeRouterInit {
    public static void routerInit() {
        RouterBind.bind(TbjTradeRouterInit.class);
        FragmentRegistry.register("tbjtrade", TradeFragment.class);
        FragmentRegistry.register("forexcalendarfragment", CalendarFragment.class);
        // Each pattern ends in a ":ticket" placeholder segment, so one mapping covers every ticket
        // number.
        Router.map("wscn://qualeno.com/trade/positiondetail/:ticket", PositionDetailActivity.class);
        Router.map("wscn://qualeno.com/trade/pendingdetail/:ticket", PendingDetailActivity.class);
        Router.map("wscn://qualeno.com/trade/historydetail/:ticket", HistoryDetailActivity.class);
    }

    /**
     * 根据新闻链接获取新闻id
     */
    public static String getNewsDetailId(String newDetailUrl) {
        // The result is an empty string for null or empty input and for any link without the
        // articles path. Otherwise it is the last path segment, so ".../articles/3921" gives
        // "3921".
        String newsId = "";
        if (TextUtils.isEmpty(newDetailUrl)) {
            return newsId;
        }
        if (newDetailUrl.contains("qualeno.com/articles/")) {
            Uri uri = Uri.parse(newDetailUrl);
            newsId = uri.getLastPathSegment();
        }
        return newsId;

    }
}
