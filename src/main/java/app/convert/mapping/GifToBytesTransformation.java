package app.convert.mapping;

import buffer.ArraySlice;
import buffer.ByteBuffers;

import bytes.ButtonStyle;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import options.DateFormatter;

import resource.BottomPaddingLambda;

public final class GifToBytesTransformation implements Transformation {
    /**
     * Mode 0 returns every resource unchanged; any other mode converts it to bytes.
     */
    public static final GifToBytesTransformation IDENTITY = new GifToBytesTransformation(0);

    public final int mode;

    public GifToBytesTransformation(int mode) {
        this.mode = mode;
    }

    @Override
    public final BottomPaddingLambda transform(BottomPaddingLambda resource, DateFormatter context) {
        return switch (mode) {
            case 0 -> resource;
            default -> {
                GifDrawable drawable = (GifDrawable) resource.get();
                // A read-only view has its own position and limit, so reading from it never moves
                // the drawable's buffer.
                ByteBuffer buffer = drawable.a.a.a.d.asReadOnlyBuffer();
                AtomicReference bufferRef = ByteBuffers.bufferRef;
                ArraySlice slice;
                if (!buffer.isReadOnly() && buffer.hasArray()) {
                    slice = new ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
                } else {
                    slice = null;
                }
                byte[] bytes;
                // Reusing the backing array needs it to match the content exactly, starting at 0
                // and ending at the limit.
                if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
                    // The backing array holds exactly the buffer's content
                    bytes = buffer.array();
                } else {
                    ByteBuffer copy = buffer.asReadOnlyBuffer();
                    // Resetting the position to 0 copies every byte up to the limit, e.g. limit
                    // 1200 gives a 1200-byte array, whatever the current position is.
                    bytes = new byte[copy.limit()];
                    ((Buffer) copy).position(0);
                    copy.get(bytes);
                }
                yield new ButtonStyle(bytes);
            }
        };
    }
}
