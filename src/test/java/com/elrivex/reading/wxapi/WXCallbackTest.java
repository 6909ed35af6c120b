/*
 * Drives the WeChat callback screens under Robolectric. fromWeChat packs a response through the
 * OpenSDK's send path and captures the intent it starts. start resolves that intent through the
 * manifest and creates the screen. The handler installed before each test collects whatever
 * reaches the runtime, so share, pay and bad-checksum answers can each be checked.
 */
package com.elrivex.reading.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.elrivex.reading.BuildConfig;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import io.dcloud.share.mm.AbsWXCallbackActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat is played here: it sends its answer to the screen that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class WXCallbackTest {

  /**
   * Holds every response the handler receives during one test; JUnit builds a fresh instance per
   * test method, so it starts empty each time.
   */
  private final List<BaseResp> runtime = new ArrayList<>();

  @Before
  public void setRuntimeHandler() {
    // The handler field is static and shared, so it is replaced before every test to point at this
    // instance's list.
    AbsWXCallbackActivity.handler = new IWXAPIEventHandler() {
      @Override
      public void onReq(BaseReq req) {
      }

      @Override
      public void onResp(BaseResp resp) {
        runtime.add(resp);
      }
    };
  }

  @Test
  public void shareAnswerReachesRuntimeAndScreenCloses() throws Exception {
    SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
    resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
    resp.transaction = "share-1";

    // The response travels through WXEntryActivity's manifest entry and the OpenSDK's intent
    // handling before reaching the handler.
    Activity screen = start(fromWeChat("WXEntryActivity", resp));

    assertEquals(1, runtime.size());
    assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, runtime.get(0).errCode);
    assertEquals("share-1", runtime.get(0).transaction);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void answerWithWrongChecksumHandsNothingOn() throws Exception {
    Intent intent = fromWeChat("WXEntryActivity", new SendMessageToWX.Resp());
    // This overwrites the checksum that send computed, so the intent no longer matches its
    // contents. The screen must pass nothing on, yet still finish, because onCreate calls finish
    // whatever handleIntent does.
    intent.putExtra("_mmessage_checksum", new byte[] {1, 2, 3});

    Activity screen = start(intent);

    assertEquals(0, runtime.size());
    assertTrue(screen.isFinishing());
  }

  @Test
  public void payAnswerReachesRuntimeAndScreenCloses() throws Exception {
    PayResp resp = new PayResp();
    resp.errCode = BaseResp.ErrCode.ERR_OK;
    resp.prepayId = "wx-prepay-7";
    resp.extData = "order=42";

    // The cast below holds only if the SDK rebuilds a PayResp, with prepayId and extData, from the
    // bundle.
    Activity screen = start(fromWeChat("WXPayEntryActivity", resp));

    assertEquals(1, runtime.size());
    PayResp got = (PayResp) runtime.get(0);
    assertEquals(BaseResp.ErrCode.ERR_OK, got.errCode);
    assertEquals("wx-prepay-7", got.prepayId);
    assertEquals("order=42", got.extData);
    assertTrue(screen.isFinishing());
  }

  private static Intent fromWeChat(String screen, BaseResp resp) {
    Application app = RuntimeEnvironment.getApplication();
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = BuildConfig.APPLICATION_ID;
    // For example, "WXEntryActivity" becomes the application id followed by
    // ".wxapi.WXEntryActivity".
    args.targetClassName = BuildConfig.APPLICATION_ID + ".wxapi." + screen;
    args.bundle = new Bundle();
    resp.toBundle(args.bundle);
    MMessageActV2.send(app, args);
    // send only asks the application to start an activity. Robolectric records that request, and
    // this pops it; the result is null if nothing was started.
    Intent intent = shadowOf(app).getNextStartedActivity();
    intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    return intent;
  }

  private static Activity start(Intent intent) throws Exception {
    // Resolving through the package manager means the screen must be declared in the manifest. The
    // declared class name is what gets built.
    String name = RuntimeEnvironment.getApplication().getPackageManager()
        .resolveActivity(intent, 0).activityInfo.name;
    // Only create runs, since onCreate both handles the intent and finishes.
    return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
        .create().get();
  }
}
