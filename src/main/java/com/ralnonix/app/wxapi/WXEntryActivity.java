package com.ralnonix.app.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

//微信基础分享中微信分享回调的类必须放在包名.wxapi.目录下，并固定写WXEntryActivity
public class WXEntryActivity extends WXCallbackActivity {
}
