package io.dcloud.share.mm;

import android.app.Activity;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Stand-in for the app runtime's WeChat callback screen, which no registry serves: the OpenSDK
 * reads WeChat's answer from the intent, the response goes on to the runtime's handler, and the
 * screen closes.
 */
public class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {

  /** Set by the runtime; receives each response that WeChat sends back. */
  public static IWXAPIEventHandler handler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    finish();
  }

  @Override
  public void onReq(BaseReq req) {
  }

  @Override
  public void onResp(BaseResp resp) {
    if (handler != null) {
      handler.onResp(resp);
    }
  }
}
