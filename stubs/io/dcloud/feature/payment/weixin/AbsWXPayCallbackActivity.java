package io.dcloud.feature.payment.weixin;

import io.dcloud.share.mm.AbsWXCallbackActivity;

/**
 * Stand-in for the app runtime's WeChat Pay callback screen, which no registry serves: the
 * PayResp that the OpenSDK reads from WeChat's intent goes on to the runtime's handler as in
 * {@link AbsWXCallbackActivity}. It decides no payment itself.
 */
public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {

}
