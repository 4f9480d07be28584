// Stand-in for the trade SDK.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    public OpenType openType;
    public String backUrl;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
