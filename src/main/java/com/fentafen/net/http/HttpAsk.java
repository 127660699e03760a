/*
 * Contract for HTTP requests: three asynchronous forms report a URL and message string, or an
 * exception, to an OnAskResponse, and one blocking form returns a result of type T.
 */
package com.fentafen.net.http;

/**
 * HTTP之间的请求 <br>
 * 
 */
public interface HttpAsk<T>
{
    public void asynAsk(String url, OnAskResponse callback, String... params);

    public void asynAsk(String url, ParamAble param, OnAskResponse callback);

    public T synAsk(String url, String[] params, String[] values);

    public void asynAsk(String url, String[] params, String[] values, OnAskResponse callback);

    public interface OnAskResponse
    {
        public void response(String url, String message);

        public void responseError(String url, Exception ex);
    }

}
