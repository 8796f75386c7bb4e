// Stand-in for Tencent MTA analytics (not served by any registry): the failure startStatService may
// report.
package com.tencent.stat;

public class MtaSDkException extends Exception {
}
