/*
 * Runs a list of image header parsers in order against one image source and returns the first
 * answer. The source can be a file descriptor, an InputStream or a ByteBuffer. Each public method
 * wraps its source in a small reader callback that queries one parser and then rewinds the source,
 * so every parser sees the data from its start. The two internal loops supply the ordering and the
 * early exit. They return -1 or UNKNOWN when the list is empty or no parser gives an answer.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ByteBufferUtil;

public abstract class ImageHeaderParserUtils {

    /**
     * Reads an orientation with one parser and must leave the source back at its start, because
     * the same source is handed to the next parser.
     */
    private interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Same contract as OrientationReader, but for the image type: the source must be back at its
     * start when this returns.
     */
    private interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Parsers are tried in list order, and -1 means that parser could not tell, so the loop moves
     * on. An IOException from any parser ends the loop and propagates, and later parsers are not
     * tried.
     */
    private static int getOrientationInternal(List<ImageHeaderParser> list, OrientationReader orientationParserCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            int orientation = orientationParserCallback.getOrientationAndRewind(imageHeaderParser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Same first-answer rule as the orientation loop, with UNKNOWN as the no-answer value: with
     * parsers [A, B], where A yields UNKNOWN and B yields PNG, PNG is returned and A's result is
     * dropped.
     */
    private static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> list, TypeReader typeParserCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = typeParserCallback.getTypeAndRewind(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(List<ImageHeaderParser> list, ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool arrayPool) throws IOException {
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream recyclingInputStream = null;
                try {
                    // A fresh buffered stream is opened over the just-rewound descriptor for each
                    // parser, so no buffered bytes carry over from the previous parser.
                    recyclingInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return imageHeaderParser.getOrientation(recyclingInputStream, arrayPool);
                } finally {
                    if (recyclingInputStream != null) {
                        // Returns the stream's buffer to arrayPool. This is done in finally, so it
                        // also happens when the parser throws.
                        recyclingInputStream.release();
                    }
                    // Rewinds again after parsing, so the descriptor is left at its start for the
                    // next parser or for the caller.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // The reader below relies on reset(), which needs mark support. Streams without it are
        // wrapped in a buffered stream backed by arrayPool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Lets every parser read up to 5 MB before the stream is reset.
        inputStream.mark(5242880);
        // A final copy is needed because inputStream may be reassigned above, and the anonymous
        // class can only capture effectively final locals.
        final InputStream markedStream = inputStream;
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, arrayPool);
                } finally {
                    // Goes back to the mark set before the loop, so the next parser starts at the
                    // same first byte.
                    markedStream.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool arrayPool) throws IOException {
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream recyclingInputStream = null;
                try {
                    // As in the orientation overload, each parser gets its own stream opened on a
                    // rewound descriptor.
                    recyclingInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return imageHeaderParser.getType(recyclingInputStream);
                } finally {
                    if (recyclingInputStream != null) {
                        recyclingInputStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Wrapped for the same reason as in getOrientation: the reset() in the reader needs a
        // stream that supports mark.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Lets every parser read up to 5 MB before the stream is reset.
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives -1 without asking any parser.
     */
    public static int getOrientation(List<ImageHeaderParser> list, ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, arrayPool);
                } finally {
                    // Resets the buffer's position after each parser, so a parser that advanced it
                    // does not shift what the next parser reads.
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Takes no ArrayPool, because parsers read the type from a ByteBuffer without one.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }
}
