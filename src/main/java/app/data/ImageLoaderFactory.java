package app.data;

import com.solvorix.ruserials.utils.MyAppClass;

import i.y.a.t;

/**
 * Adds no behaviour of its own; the constructor argument is not kept.
 */
public class ImageLoaderFactory implements t.c {

    public ImageLoaderFactory(MyAppClass myAppClass) {
    }

}
