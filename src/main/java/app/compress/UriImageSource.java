package app.compress;

import android.content.Context;
import android.net.Uri;

import app.common.TaggedHolder;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image picked through a content URI; it is read with the Context the holder carries.
 */
public final class UriImageSource extends ImageSourceAdapter {

    public final TaggedHolder holder;
    public final Uri uri;

    public UriImageSource(TaggedHolder holder, Uri uri) {
        this.holder = holder;
        this.uri = uri;
    }

    @Override
    public InputStream openInternal() throws IOException {
        InputStream in = ((Context) holder.first).getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    @Override
    public String getPath() {
        return uri.getPath();
    }
}
