/*
 * Empty subclass of NormalActivity that adds no behavior of its own.
 */
package com.gh.gamecenter.kuaichuan.view;

import com.gh.gamecenter.NormalActivity;

public class FileShareActivity extends NormalActivity {


}
