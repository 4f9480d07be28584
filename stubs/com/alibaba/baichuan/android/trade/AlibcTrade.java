// Stand-in for the trade SDK.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

import java.util.Map;

/** Opens nothing: keeps the last page, show params and callback for whoever plays the user. */
public class AlibcTrade {
    public static AlibcBasePage page;
    public static AlibcShowParams showParams;
    public static AlibcTradeCallback callback;

    /**
     * The activity argument is ignored here; the SDK opens its page from it.
     */
    public static void show(Activity activity, AlibcBasePage page, AlibcShowParams showParams, Object extra,
                            Map<String, String> params, AlibcTradeCallback callback) {
        AlibcTrade.page = page;
        AlibcTrade.showParams = showParams;
        AlibcTrade.callback = callback;
    }
}
