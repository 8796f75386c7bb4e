// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): a running mini game.
package com.tencent.qqmini.sdk.launcher.model;

public class MiniAppInfo {
}
