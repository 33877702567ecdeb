/*
 * Loads an image into an ImageView through AQuery. The given path is appended to the default API
 * type's image base URL, and the default request headers are copied onto the request. The
 * placeholder resource is the fallback, and the bitmap is cached in memory. A null or empty path
 * does nothing and leaves the view as it was.
 */
package pl.dalnevan.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.BitmapAjaxCallback;

import java.util.Map;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.DalneVanRequestInterceptor;

public final class ImageLoader {

    public static void loadImage(ImageView imageView, String url, Context context, int placeholder) {
        if (!TextUtils.isEmpty(url)) {
            AQuery aq = new AQuery(context);
            BitmapAjaxCallback callback = new BitmapAjaxCallback();
            callback.imageView(imageView);
            callback.url(ApiClient.getDefaultApiType().imageUrlBase + url);
            callback.fallback(placeholder);
            callback.memCache(true);

            for (Map.Entry<String, String> header : DalneVanRequestInterceptor.getDefaultHeaders()) {
                callback.header(header.getKey(), header.getValue());
            }
            aq.id(imageView);
            aq.image(callback);
        }
    }
}
