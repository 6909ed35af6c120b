/*
 * Declares an empty subclass, so all of its behavior comes from the inherited
 * AbsWXCallbackActivity.
 */
package com.elrivex.reading.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
