/*
 * Picasso listener whose failure callback does nothing, so image load failures are ignored. The
 * constructor argument is not kept.
 */
package app.data;

import com.solvorix.ruserials.utils.MyAppClass;

import android.net.Uri;

import com.squareup.picasso.Picasso;

public class ImageLoadListener implements Picasso.Listener {

    public ImageLoadListener(MyAppClass myAppClass) {
    }

    @Override
    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
    }

}
