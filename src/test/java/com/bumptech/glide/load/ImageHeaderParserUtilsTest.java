/*
 * Tests ImageHeaderParserUtils on both stream and ByteBuffer input. Parsers are asked in list
 * order and the first one that can tell answers, so an unknown type or -1 orientation passes the
 * question on. Each parser must start reading at the first byte even after an earlier one consumed
 * some, on markable and unmarkable streams alike, and a buffer's position must end back at 0. A
 * null source or an empty parser list gives UNKNOWN and -1.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The project's copy of Glide's class (Glide's own is final, the copy abstract). */
@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {

    /**
     * One array pool shared by every stream-based call in both tests.
     */
    private static final ArrayPool POOL = new LruArrayPool();

    /** A JPEG start whose EXIF block says orientation 6 (rotated 90 degrees). */
    private static final byte[] JPEG = {
            (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0,
            (byte) 0xFF, (byte) 0xD9};

    /** Reads the first bytes, then gives fixed answers. */
    private static ImageHeaderParser fixed(ImageType type, int orientation) {
        // Consuming 8 bytes means a later parser sees the real start only if the utility rewinds
        // between parsers, which is what the tests check.
        return new ImageHeaderParser() {
            public ImageType getType(InputStream is) throws IOException {
                is.read(new byte[8]);
                return type;
            }

            public ImageType getType(ByteBuffer buffer) {
                buffer.position(8);
                return type;
            }

            public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
                is.read(new byte[8]);
                return orientation;
            }

            public int getOrientation(ByteBuffer buffer, ArrayPool pool) {
                buffer.position(8);
                return orientation;
            }
        };
    }

    /**
     * A stream that refuses mark and reset, so the utility cannot rely on them to rewind between
     * parsers.
     */
    private static InputStream unmarkable(byte[] bytes) {
        return new FilterInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void firstParserThatCanTellAnswersAndEachReadsFromTheStart() throws IOException {
        assertTrue(Modifier.isAbstract(ImageHeaderParserUtils.class.getModifiers()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 4×3 RGB PNG built at run time with ImageIO.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", out);
        byte[] png = out.toByteArray();
        // the blind parser consumes bytes and knows nothing; the last one would say GIF and 3
        List<ImageHeaderParser> parsers = Arrays.asList(fixed(ImageType.UNKNOWN, -1),
                new DefaultImageHeaderParser(), fixed(ImageType.GIF, 3));

        InputStream markable = new ByteArrayInputStream(png);
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(parsers, markable, POOL));
        // 0x89 is the first byte of every PNG file; reading it shows the markable stream was left
        // at its start.
        assertEquals(0x89, markable.read());
        // The JPEG is still recognised through an unmarkable stream even though the blind parser
        // read 8 bytes first.
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, unmarkable(JPEG), POOL));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, new ByteArrayInputStream(JPEG), POOL));
        // Default gives -1 for the PNG, so the question passes on and the fixed parser's 3 is
        // returned.
        assertEquals(3, ImageHeaderParserUtils.getOrientation(parsers, unmarkable(png), POOL));

        ByteBuffer buffer = ByteBuffer.wrap(JPEG);
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, buffer));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, buffer, POOL));
        // The blind parser moved the buffer to 8 in both calls; position 0 here shows the utility
        // put it back.
        assertEquals(0, buffer.position());
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(png)));
        assertEquals(3, ImageHeaderParserUtils.getOrientation(parsers, ByteBuffer.wrap(png), POOL));
    }

    @Test
    public void noSourceOrNoParserCannotTell() throws IOException {
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        // A null source yields UNKNOWN and -1 whatever parsers are given.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (InputStream) null, POOL));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (ByteBuffer) null));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, (InputStream) null, POOL));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, (ByteBuffer) null, POOL));
        // With no parsers even a valid JPEG gets UNKNOWN and -1.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(Collections.emptyList(), ByteBuffer.wrap(JPEG)));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(Collections.emptyList(), ByteBuffer.wrap(JPEG), POOL));
    }
}
