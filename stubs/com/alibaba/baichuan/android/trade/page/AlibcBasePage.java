// Stand-in for the trade SDK.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
}
