package com.fentafen.net.http;

import android.graphics.Bitmap;

/**
 * 
 * API提供 图片操作的 回调监听
 * 
 */
public interface ImageCacheListener<T>
{

    /**
     * 即将 执行下载
     * 
     * @param url
     *            图片地址
     */
    public void willDownload(String url);

    /**
     * 下载完成 回调
     * 
     * @param url
     *            下载图配置地址
     * @param bitmap
     *            下载的图片 Bitmap
     * @param tag
     *            执行该任务的标记
     */
    public void downloadFinished(String url, Bitmap bitmap, T tag);

    /**
     * 下载异常
     * 
     * @param url
     *            下载图片地址
     * @param errorCode
     *            错误码
     * @param exception
     *            异常 <br>
     *            其中包含网络异常 <br>
     *            文件IO异常 <br>
     *            服务器返回数据异常等...
     * @param tag
     *            执行该任务的标记
     */
    public void downloadError(String url, int errorCode, Exception exception, T tag);
}
