/*
 * Contract for the translation plugin: download, install and version lookup, warming up its
 * process, and running a translation whose result comes back through a callback.
 */
package com.va.host.translate;

public interface ITranslateBridge {
    /**
     * 下载翻译插件
     */
    void download(String url);

    /**
     * 获取翻译插件版本
     */
    String getTranslateVersion();

    /**
     * 安装插件
     */
    boolean install();

    /**
     * 通过内容提供器预启动翻译进程
     */
    void pullupTranslateProcess();

    /**
     * 注册翻译结果回调
     */
    void registerResultCallback(ITranslateBridge.Callback callback);

    /**
     * 实际开始翻译
     */
    void startTranslate();

    /**
     * Fired once for each translation result delivered back to the host.
     */
    interface Callback {
        void onTranslateResult(TranslateResult result);
    }
}
