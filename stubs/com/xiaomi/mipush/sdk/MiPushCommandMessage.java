// Stand-in for the Xiaomi push SDK (not served by any registry): the result of a push command;
// none ever arrives here.
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
}
