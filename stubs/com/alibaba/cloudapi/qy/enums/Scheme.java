// Stand-in for the app's fork of the Alibaba Cloud API gateway SDK (com.alibaba.cloudapi.qy; not
// served by any registry): a small working replacement written from its callers.
package com.alibaba.cloudapi.qy.enums;

public enum Scheme {
    HTTP,
    HTTPS
}
