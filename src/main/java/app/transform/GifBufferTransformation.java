/*
 * Applies one of two transformations to a Glide resource. Kind 0, also exposed as IDENTITY,
 * returns the resource unchanged. Any other kind turns a GifDrawable resource into a
 * ResourceWrapper around its raw byte data. The bytes come from the GIF state's source buffer,
 * read through a read-only view, and go into a fresh array unless the buffer's backing array can
 * be shared whole.
 */
package app.transform;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.options.Options;

import com.bumptech.glide.load.engine.Resource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import app.resource.ResourceWrapper;

import app.core.GifState;

import app.util.ArrayBufferView;
import app.util.BufferState;

public final class GifBufferTransformation implements Transformation {

    public static final GifBufferTransformation IDENTITY = new GifBufferTransformation(0);
    public final int kind;

    public GifBufferTransformation(final int kind) {
        this.kind = kind;
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        switch (this.kind) {
            case 0:
                return resource;


            default:
                // Any kind other than 0 requires the resource to hold a GifDrawable, or the cast
                // fails.
                Object object = resource.get();
                ByteBuffer byteBuffer =
                        ((GifState) ((GifDrawable) object).a.b)
                                .source.data.asReadOnlyBuffer();
                AtomicReference atomicReference = BufferState.bufferRef;
                // Built only for a writable buffer with an accessible array; otherwise it is null,
                // which selects the copying branch.
                ArrayBufferView directByteBufferState =
                        (!byteBuffer.isReadOnly() && byteBuffer.hasArray())
                                ? new ArrayBufferView(byteBuffer.array(),
                                byteBuffer.arrayOffset(), byteBuffer.limit())
                                : null;
                byte[] data;
                // Reuse the backing array only when it covers the whole buffer
                if (directByteBufferState != null &&
                        directByteBufferState.offset == 0 &&
                        directByteBufferState.limit ==
                                directByteBufferState.data.length) {
                    data = byteBuffer.array();
                } else {
                    ByteBuffer asReadOnlyBuffer =
                            byteBuffer.asReadOnlyBuffer();
                    // Copies from index 0 up to limit regardless of the source position; for
                    // example, a limit of 1024 gives a 1024-byte array.
                    byte[] bytes =
                            new byte[asReadOnlyBuffer.limit()];
                    ((Buffer) asReadOnlyBuffer).position(0);
                    asReadOnlyBuffer.get(bytes);
                    data = bytes;
                }
                return new ResourceWrapper(data);

        }
    }
}
