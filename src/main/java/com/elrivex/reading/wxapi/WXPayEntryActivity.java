/*
 * Declares an empty subclass, so all of its behavior comes from the inherited
 * AbsWXPayCallbackActivity.
 */
package com.elrivex.reading.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {

}
