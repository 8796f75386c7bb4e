/*
 * WebView whose only change is the vertical scroll extent it reports to the scrollbar.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LongScrollbarWebView
  extends WebView
{
  public LongScrollbarWebView(@NotNull Context context)
  {
    this(context, null);
  }
  
  public LongScrollbarWebView(@NotNull Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  // A larger extent makes the scrollbar thumb longer
  @Override
  public int computeVerticalScrollExtent()
  {
    // The thumb covers extent over range of the track: 400 of 4000 fills a tenth, and 1200 fills
    // three tenths.
    return super.computeVerticalScrollExtent() * 3;
  }
}
