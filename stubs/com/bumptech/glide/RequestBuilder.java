// Stand-in for Glide's RequestBuilder (an AAR not on Maven's class path).
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;
import java.io.InputStream;

/**
 * Loads synchronously on the calling thread, without caches: a drawable resource id is set as is;
 * a URI is decoded as an image, else as a video frame, else the error drawable is set.
 */
public class RequestBuilder extends BaseRequestOptions<RequestBuilder> {
    private final Context context;
    /** An Integer drawable id or a String URI. */
    private final Object model;
    private int errorId;

    public RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder error(int drawableId) {
        errorId = drawableId;
        return this;
    }

    public void into(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        Bitmap bitmap = model == null ? null : decode((String) model);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (errorId != 0) {
            view.setImageResource(errorId);
        }
    }

    private Bitmap decode(String text) {
        Uri uri = Uri.parse(text);
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File(text));
        }
        ContentResolver resolver = context.getContentResolver();
        try (InputStream in = resolver.openInputStream(uri)) {
            // Decoded at full size, while Glide downsamples to the view's size.
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                return bitmap;
            }
        } catch (Exception e) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
