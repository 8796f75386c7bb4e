/*
 * Shows a web page in a WebView with a bottom bar that links to the comments of a news item.
 * onCreate reads the "url", "gameName" and "newsId" extras, loads the page and fetches the comment
 * count. The progress bar follows loading, and the bottom bar appears once a page reaches 100%.
 * Tapping the comment label opens MessageDetailActivity, and its result refreshes the label.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gh.base.BaseActivity;
import com.gh.gamecenter.entity.CommentnumEntity;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebActivity extends BaseActivity {



    @BindView(R.id.news_webview)
    WebView webView;
    @BindView(R.id.web_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.web_comment)
    TextView webComment;
    @BindView(R.id.news_bottom)
    RelativeLayout newsBottom;
    /**
     * Last count above zero returned by the server; stays 0 otherwise and is passed on to
     * MessageDetailActivity.
     */
    private int commentNum;
    private String newsId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String gameName = getIntent().getStringExtra("gameName");
        newsId = getIntent().getStringExtra("newsId");
        View view = View.inflate(this, R.layout.activity_web, null);
        init(view, gameName);
        // Binding runs after init receives the inflated layout, so the views can be found in the
        // activity's content.
        ButterKnife.bind(this);
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        // Returning true after loading the url in the same view keeps link clicks inside this
        // WebView instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Downloads are not handled here; the url is sent out as an ACTION_VIEW intent for another
        // app to open.
        webView.setDownloadListener(new DownloadListener() {
                   @Override
                   public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                       Uri uri = Uri.parse(url);
                       Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                       startActivity(intent);
                   }
               });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar hides and the bottom bar is shown, and it stays shown after that.
                // Any lower value shows the bar again, so each new page load brings the progress
                // back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    if(newsBottom.getVisibility()==View.GONE){
                        newsBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        getNewsCommentNum();
    }
    @OnClick(R.id.web_comment)
    public void OnCommentClickListener(){
        Intent intent=new Intent(this,MessageDetailActivity.class);
        intent.putExtra("newsId",newsId);
        intent.putExtra("commentNum",commentNum);
        // Request code 1001 is the value that onActivityResult compares against the result code.
        startActivityForResult(intent,1001);
    }

    public void getNewsCommentNum() {
        // The request runs on the io scheduler, and the result is delivered on the main thread so
        // the label can be changed.
        RetrofitManager.getComment().getNewsCommentnum(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<CommentnumEntity>>() {
                    @Override
                    public void onNext(List<CommentnumEntity> commentnumEntities) {
                        super.onNext(commentnumEntities);
                        // The first entry is used only when the list is non-empty and its count is
                        // above zero. Otherwise commentNum and the label keep their previous
                        // values.
                        if (commentnumEntities.size() > 0 && commentnumEntities.get(0).getNum() > 0) {
                            commentNum = commentnumEntities.get(0).getNum();
                            webComment.setText("查看评论(" + commentnumEntities.get(0).getNum() + ")");
                        }
                    }
                });
    }

    // 设置回退
    // 覆盖Activity类的onKeyDown(int keyCode, KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history. Only when there is no earlier page does
        // the default handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label is refreshed when the result code is 1001, reading "commentNum" from the
        // returned extras.
        if(resultCode==1001){
            webComment.setText("查看评论("+data.getExtras().getInt("commentNum")+")");
        }
    }

    /**
     * Opens a web page: the title shows in the bar (read back as "gameName") and the page loads
     * url.
     */
    public static Intent getWebIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("gameName", title);
        return intent;
    }
}
