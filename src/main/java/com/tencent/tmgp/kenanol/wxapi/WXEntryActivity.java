/*
 * Empty subclass that inherits all of its behaviour from BaseWXEntryActivity and adds nothing.
 */
package com.tencent.tmgp.kenanol.wxapi;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity
{
}
