/*
 * Host operations for web content: closing, native alerts, named function calls and a loading
 * indicator.
 */
package com.fenbetix.net.web;

public interface WebViewExecutor {
    public void finish();

    public void nativeAlert(String title, String msg);

    public void invoke(String functionName);

    public void showLoading();

    public void hideLoading();
}
