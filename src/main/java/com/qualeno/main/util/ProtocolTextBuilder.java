/*
 * Builds the agreement notice shown when confirming an order, as styled text with a tappable link.
 * buildProtocolText returns a plain notice when the product period is -1. Otherwise it formats a
 * string resource with today's date, the date product.month months later and the order title in
 * corner brackets, then appends the notice. htmlToSpannable turns the HTML into spans and replaces
 * each link with one that opens the in-app web view route, shown without underline and in the link
 * color.
 */
package com.qualeno.main.util;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;

import cn.brirevio.base.ContextManager;
import cn.brirevio.base.manager.DayNightModeManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualeno.helper.utils.time.TimeUtils;
import com.qualeno.helper.utils.text.DateTextFormatter;
import com.qualeno.helper.utils.text.span.NoUnderLineSpan;
import com.qualeno.main.MainResources;
import com.qualeno.main.model.order.ConfirmOrderEntity;
import com.qualeno.main.model.purchased.ProductEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ProtocolTextBuilder {
  public static CharSequence buildProtocolText(ProductEntity product, ConfirmOrderEntity entity) {
    if (product.period == -1) {
      return htmlToSpannable("付款即为同意<a href='" + buildProtocolUrl() + "'>《示例资讯内容付费须知》</a>。");
    }
    Context context = ContextManager.getInstance().getApplication();
    // The same format object is used for the start date and the end date, so both dates read the
    // same way.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月d日");

    String title = context.getString(MainResources.StringRes2.confirm_order_protocal,
      TimeUtils.formatCalendar(Calendar.getInstance(), dateFormat),
      DateTextFormatter.formatAfterMonths(dateFormat, product.month),
      TextUtils.concat("「", entity.getTitle(), "」").toString());

    return htmlToSpannable(TextUtils.concat(title, "<p>付款即为同意<a href='" + buildProtocolUrl() + "'>《示例资讯内容付费须知》</a>。</p>").toString());
  }

  private static String buildProtocolUrl() {
    // The nightMode query value follows the current day/night mode, so the linked page is
    // requested in the matching theme.
    return "http://m.protocol-site.example/h5-app/user-protocol.html?nightMode=" + (DayNightModeManager.isNightMode() ? "1" : "0");
  }


  @NonNull
  private static SpannableStringBuilder htmlToSpannable(String context) {
    SpannableStringBuilder ssb = new SpannableStringBuilder();
    // The Html.fromHtml overload with flags exists only from API 24 (N), so older versions use the
    // single-argument form.
    ssb.append(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(context, Html.FROM_HTML_OPTION_USE_CSS_COLORS) : Html.fromHtml(context));

    int length = ssb.length();
    int foregroundColor = MainResources.ColorRes2.text_link;
    URLSpan[] spans = ssb.getSpans(0, length, URLSpan.class);
    // Each URLSpan is removed and a ClickableSpan is set over the same range. A tap then goes
    // through ARouter to the /wsmain/webview_v2 route with the link's URL, instead of the default
    // URLSpan handling.
    for (final URLSpan span : spans) {
      int start = ssb.getSpanStart(span);
      int end = ssb.getSpanEnd(span);
      ssb.removeSpan(span);
      ssb.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          ARouter.getInstance().build("/wsmain/webview_v2")
            .withString("url", span.getURL())
            .navigation();
        }
      }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ssb.setSpan(new NoUnderLineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ssb.setSpan(new ForegroundColorSpan(ContextManager.getInstance().getApplication().getResources().getColor(foregroundColor)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }
    return ssb;
  }
}
