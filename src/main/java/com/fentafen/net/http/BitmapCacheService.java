/*
 * Loads images by URL for callers that pass a listener and a tag. It answers from a map of soft
 * references when it can, and otherwise downloads on a five-thread pool. A download task is keyed
 * by URL alone, so a request for a URL already in flight adds its listener to that task's waiting
 * queue instead of starting another fetch. Decoded bitmaps go into the soft map and into a file
 * cache, and a reference queue lets cleared entries be pruned at the start of each lookup, store
 * and clear. Listener callbacks are posted through handlers built on the requesting thread, which
 * therefore needs a looper.
 */
package com.fentafen.net.http;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.fentafen.cache.FileCache;
import com.fentafen.cache.impl.BitmapCacheImpl;
import com.fentafen.hardware.io.Iostreams;
import com.fentafen.mvc.Mvc;
import com.fentafen.util.BitmapUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

/**
 * 图片缓存 管理类 <br>
 * 主要功能：加载缓存机制，图片缓存机制，图片下载管理 <br>
 * 当相同的需要下载的任务 需要下载多个地方使用时 只使用一次下载，使用 {url,ImageCacheListener<T>}
 * ,由管理下载任务的service缓存下来 <br>
 * 
 * 
 */
@SuppressLint("HandlerLeak")
public final class BitmapCacheService
{
    /**
     * Created on first call to bitmapService() and reused afterwards.
     */
    private static BitmapCacheService service;
    private FileCache bitmapCache;
    /**
     * Waiting listeners per in-flight download. Because DownloadTask equality uses only the URL,
     * there is at most one entry per URL. It is guarded by locking this map rather than the
     * service, since pool threads use it.
     */
    private Map<DownloadTask, Queue<ImageCacheListener>> queues = new HashMap<DownloadTask, Queue<ImageCacheListener>>();
    /**
     * Memory cache by URL. Values are soft, so the collector may reclaim a bitmap under memory
     * pressure, after which get() returns null while the map entry remains.
     */
    private Map<String, SoftReference<Bitmap>> imageCacheMap = new HashMap<String, SoftReference<Bitmap>>();
    /**
     * Each soft reference made in cacheMem is registered here, so it is enqueued once cleared and
     * cleanInvalid can find the stale map entry.
     */
    private ReferenceQueue<Bitmap> refernceQueue = new ReferenceQueue<Bitmap>();
    /**
     * At most five downloads run at once; further tasks wait in the executor's queue.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(5);

    public static BitmapCacheService bitmapService()
    {
        if (service == null)
        {
            service = new BitmapCacheService();
        }
        return service;
    }

    /**
     * Falls back to a BitmapCacheImpl on first use unless setBitmapCache supplied another cache.
     */
    public FileCache getBitmapCache()
    {
        if (this.bitmapCache == null)
        {
            bitmapCache = new BitmapCacheImpl();
        }
        return bitmapCache;
    }

    public void setBitmapCache(FileCache bitmapCache)
    {
        this.bitmapCache = bitmapCache;
    }

    /**
     * Only the memory map is consulted. A live bitmap is posted to the listener, while an absent
     * or reclaimed one becomes a download task that may join a fetch of the same URL already
     * running.
     */
    public synchronized <T> void asynImageCache(String url, ImageCacheListener<T> listener, T tag)
    {
        cleanInvalid();
        SoftReference<Bitmap> image = imageCacheMap.get(url);
        // get() is checked as well because the referent can be cleared while the map still holds
        // the reference.
        if (image != null && image.get() != null)
        {
            // A null handler makes sendImage build one on this thread, so even a hit reaches the
            // listener later through the message loop, not inside this call.
            sendImage(null, url, image.get(), listener, tag);
        }
        else
        {
            // The task registers its listener in queues inside its constructor, on this thread,
            // before it is handed to the pool.
            addDownloadQueue(new DownloadTask<T>(url, listener, tag));
        }
    }

    /**
     * Null or blank URLs and null bitmaps are ignored; for example cacheMem("  ", bmp) stores
     * nothing. Otherwise the bitmap is written both to memory and to the file cache.
     */
    public synchronized void cacheMem(String url, Bitmap bitmap)
    {
        cleanInvalid();
        if (url != null && url.trim().length() > 0 && bitmap != null)
        {
            SoftReference<Bitmap> softRefer = new SoftReference<Bitmap>(bitmap, refernceQueue);
            imageCacheMap.put(url, softRefer);
            getBitmapCache().putValue(url, bitmap);
        }
    }

    /**
     * Drains the reference queue. For each cleared reference it removes the one key whose value is
     * that exact reference object, compared by identity. The break right after remove stops the
     * key scan before the iterator is used again. The cost is linear in map size per cleared
     * reference.
     */
    private synchronized void cleanInvalid()
    {
        Reference<? extends Bitmap> refer;
        while ((refer = refernceQueue.poll()) != null)
        {
            for (String key : imageCacheMap.keySet())
            {
                if (imageCacheMap.get(key) == refer)
                {
                    imageCacheMap.remove(key);
                    break;
                }
            }
        }
    }

    public synchronized void clear()
    {
        cleanInvalid();
        imageCacheMap.clear();
        // Listeners still waiting are dropped here, so a download already running finds no queue
        // and notifies no one.
        synchronized (queues)
        {
            queues.clear();
        }
        getBitmapCache().release();
    }

    /**
     * With a null handl, a new Handler is built, which binds to the looper of the calling thread.
     * The bitmap travels in msg.obj, and the listener receives the url and tag captured here.
     * Nothing is sent when listener is null.
     */
    private <T> void sendImage(Handler handl, final String url, Bitmap image, final ImageCacheListener<T> listener,
            final T tag)
    {
        if (listener != null)
        {
            Handler handler = handl;
            if (handl == null)
            {
                handler = new Handler()
                {
                    public void handleMessage(android.os.Message msg)
                    {
                        listener.downloadFinished(url, (Bitmap) msg.obj, tag);
                    }
                };
            }
            handler.sendMessage(handler.obtainMessage(0, image));
        }
    }

    private <T> void addDownloadQueue(DownloadTask<T> download)
    {
        if (download != null)
            executorService.submit(download);

    }

    /**
     * One download for one URL. Equality and hash use only the URL, so a new task can look up the
     * task already in flight as a key of queues.
     */
    private class DownloadTask<T> implements Runnable
    {

        private String url;
        private ImageCacheListener listener;
        private T tag;
        /**
         * True only for the first task of a URL that is not pending; a duplicate's run does
         * nothing.
         */
        private boolean shouldDownload;

        /**
         * A null url throws; an empty string is accepted.
         */
        public DownloadTask(String url, ImageCacheListener listener, T tag) throws NullPointerException
        {
            if (url == null)
            {
                throw new NullPointerException("Image url is empty!");
            }
            this.url = url;
            this.listener = listener;
            this.tag = tag;
            init();
        }

        /**
         * Under the queues lock: if the URL is pending, the wrapped listener is appended.
         * Otherwise a queue is created holding this listener and this task is marked to download.
         * A null listener is never queued, and on a first request it leaves no entry at all, so a
         * later request for the same URL starts its own download.
         */
        private void init()
        {
            shouldDownload = false;
            synchronized (queues)
            {
                if (queues.containsKey(this))
                {
                    if (listener != null)
                    {
                        Queue<ImageCacheListener> queue = queues.get(this);
                        // Wrapping happens here, on the requesting thread, so the proxy's handler
                        // binds to that thread's looper.
                        queue.add(new ImageCallBackProxy(listener, tag));
                    }
                }
                else
                {
                    if (listener != null)
                    {
                        Queue<ImageCacheListener> queue = new ConcurrentLinkedQueue<ImageCacheListener>();
                        queue.add(new ImageCallBackProxy(listener, tag));
                        queues.put(this, queue);
                    }
                    shouldDownload = true;
                }
            }
        }

        @Override
        public void run()
        {
            if (shouldDownload)
            {

                // Blocking request through the shared Mvc.http client with no parameters; it runs
                // on a pool thread.
                HttpResponse response = Mvc.http.synAsk(url, null, null);
                Bitmap image = null;
                byte[] bytes = null;
                Exception exception = null;
                // Stays -1 unless the server answers with a status other than 200; for example a
                // 404 reply gives errorCode 404.
                int errorCode = -1;
                if (response != null)
                {
                    if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
                    {
                        InputStream stream = null;
                        try
                        {
                            stream = response.getEntity().getContent();
                            if (stream != null)
                            {
                                bytes = Iostreams.getBytesFromStream(stream);
                            }
                        }
                        catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                            exception = e;
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                            exception = e;
                        }
                        finally
                        {
                            // The stream is closed whether reading succeeded or threw; a failure
                            // to close is only printed.
                            try
                            {
                                if (stream != null)
                                    stream.close();
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }

                        // An empty body leaves image null. With no exception caught, the next
                        // check turns that into a generic failure.
                        if (bytes != null && bytes.length > 0)
                        {
                            image = BitmapUtil.bytesToBimap(bytes);
                        }
                        if (image == null && exception == null)
                        {
                            exception = new RuntimeException("Image download failed");
                        }
                    }
                    else
                    {
                        errorCode = response.getStatusLine().getStatusCode();
                        exception = new RuntimeException("Image download failed");
                    }
                }

                if (image != null)
                {
                    // Cached before listeners are called, so a listener that asks again gets a
                    // memory hit.
                    cacheMem(url, image);
                    synchronized (queues)
                    {
                        // Lookup by this task finds the entry of the first task registered for the
                        // URL, and every waiting proxy is drained from it.
                        Queue<ImageCacheListener> queue = queues.get(this);
                        if (queue != null)
                        {
                            ImageCacheListener listener;
                            while ((listener = queue.poll()) != null)
                            {
                                // The tag passed is null because each proxy already carries its
                                // own caller's tag.
                                listener.downloadFinished(url, image, null);
                            }
                        }
                        // Removing the entry lets a later request for this URL download afresh
                        // once the memory copy is gone.
                        queues.remove(this);
                    }
                }
                else
                {
                    if (exception != null)
                    {
                        synchronized (queues)
                        {
                            Queue<ImageCacheListener> queue = queues.get(this);
                            if (queue != null)
                            {
                                ImageCacheListener listener;
                                while ((listener = queue.poll()) != null)
                                {
                                    // Each waiting caller receives the same error code and
                                    // exception.
                                    listener.downloadError(url, errorCode, exception, null);
                                }
                            }
                            queues.remove(this);
                        }
                    }
                }
            }
        }

        @Override
        public boolean equals(Object o)
        {
            boolean is = o instanceof DownloadTask;
            DownloadTask task = (DownloadTask) o;
            is = is && url.equals(task.url);
            return is;
        }

        @Override
        public int hashCode()
        {
            // Class name hash plus 31 times the URL hash, so it stays consistent with equals,
            // which compares URLs only.
            int hash = getClass().getName().hashCode();
            hash += url.hashCode() * 31;
            return hash;
        }

        /**
         * 创建界面Handel 对象 处理回调
         * 
         * 
         */
        private class HandlerCallBack extends Handler
        {
            /**
             * These fields are set by the proxy just before each sendMessage and are read back in
             * handleMessage on the looper thread.
             */
            private Object tag;
            private String url;
            private int errorCode;
            private ImageCacheListener listener;
            private Exception exception;

            public Object getTag()
            {
                return tag;
            }

            public void setTag(Object tag)
            {
                this.tag = tag;
            }

            public String getUrl()
            {
                return url;
            }

            public void setUrl(String url)
            {
                this.url = url;
            }

            public int getErrorCode()
            {
                return errorCode;
            }

            public void setErrorCode(int errorCode)
            {
                this.errorCode = errorCode;
            }

            public ImageCacheListener getListener()
            {
                return listener;
            }

            public void setListener(ImageCacheListener listener)
            {
                this.listener = listener;
            }

            public Exception getException()
            {
                return exception;
            }

            public void setException(Exception exception)
            {
                this.exception = exception;
            }

            @SuppressWarnings("rawtypes")
            @Override
            public void handleMessage(Message msg)
            {
                // A non-null exception selects downloadError; otherwise msg.obj is taken as the
                // bitmap. The tag is the one stored when the listener was registered.
                if (getListener() != null)
                {
                    if (getException() != null)
                    {
                        getListener().downloadError(getUrl(), getErrorCode(), getException(), getTag());
                    }
                    else
                    {
                        getListener().downloadFinished(getUrl(), (Bitmap) msg.obj, getTag());
                    }
                }
            }
        }

        /**
         * 创建包装 回调 监控 触发之前添加操作
         * 
         * 
         */
        private class ImageCallBackProxy implements ImageCacheListener
        {
            /**
             * Created in the proxy's constructor, so callbacks run on the thread that built the
             * proxy.
             */
            private HandlerCallBack callBack;

            private ImageCallBackProxy(ImageCacheListener listener, Object tag)
            {
                callBack = new HandlerCallBack();
                callBack.setListener(listener);
                callBack.setTag(tag);
            }

            @Override
            public void willDownload(String url)
            {

            }

            @Override
            public void downloadFinished(String url, Bitmap map, Object tag)
            {
                // Only the url is updated and the exception stays null, so handleMessage reports
                // success.
                callBack.setUrl(url);
                callBack.sendMessage(callBack.obtainMessage(0, map));
            }

            @Override
            public void downloadError(String url, int error, Exception exception, Object tag)
            {
                // Setting the exception makes handleMessage choose downloadError for this message.
                callBack.setErrorCode(error);
                callBack.setUrl(url);
                callBack.setException(exception);
                callBack.sendMessage(callBack.obtainMessage(0, exception));
            }

        }

    }

}
