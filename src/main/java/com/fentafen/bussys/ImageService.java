package com.fentafen.bussys;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fentafen.net.http.BitmapCacheService;
import com.fentafen.net.http.ImageCacheListener;

/**
 * Shows pictures from the net in image views, through BitmapCacheService's download and caches.
 */
public class ImageService {

	private static final ImageService service = new ImageService();

	public static ImageService getInstance() {
		return service;
	}

	/**
	 * Loads url into view; defaultBitmap, when given, shows until then and on failure. asBackground
	 * sets the picture as the view's background instead of its image.
	 */
	public void setBitmapByURL(String url, ImageView view, Bitmap defaultBitmap, final boolean asBackground) {
		if (defaultBitmap != null)
			view.setImageBitmap(defaultBitmap);
		BitmapCacheService.bitmapService().asynImageCache(url, new ImageCacheListener<ImageView>() {
			public void willDownload(String url) {
			}

			@SuppressWarnings("deprecation")
			public void downloadFinished(String url, Bitmap bitmap, ImageView view) {
				if (asBackground)
					view.setBackgroundDrawable(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
				else
					view.setImageBitmap(bitmap);
			}

			public void downloadError(String url, int errorCode, Exception exception, ImageView view) {
			}
		}, view);
	}
}
