package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Buffers input from an {@link InputStream} in order to provide
 * line based reading.
 */
class LineReader implements Closeable {
    /**
     * Constant used to describe CR
     */
    private static final byte CR = 13;

    /**
     * Constant used to describe LF
     */
    private static final byte LF = 10;

    /**
     * The {@link InputStream} wrapped by this LineReader.
     */
    private final InputStream in;

    /**
     * Buffer used to improve reading speed.
     */
    private byte[] buf;

    /**
     * Current position in the buffer
     */
    private int pos;

    private final Charset charset;

    /**
     * End of the valid data in the buffer
     */
    private int end;

    /**
     * Constructs a new {@code LineReader} with the specified capacity.
     *
     * @param in       the {@link InputStream} to read data from.
     * @param capacity the capacity of the buffer.
     * @throws NullPointerException if {@code in} or {@code charset} is {@code null}.
     * @throws IllegalArgumentException if {@code capacity} is negative or the charset is not supported.
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        if (!(charset.equals(CharsetConstants.SUPPORTED_CHARSET))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.in = in;
        this.charset = charset;
        this.buf = new byte[capacity];
    }

    /**
     * Constructs a new {@code LineReader} with the default capacity.
     *  @param in       The {@link InputStream} to read data from.
     * @param charset The encoding to be used to parse the data.
     */
    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    /**
     * Refills the buffer from the underlying stream.
     *
     * @throws EOFException if the underlying stream is exhausted.
     * @throws IOException if the underlying stream throws an IOException during reading.
     */
    private void fillBuffer() throws IOException {
        int len = in.read(buf, 0, buf.length);
        if (len == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = len;
    }

    /**
     * Reads a {@code LF} or {@code CR}-{@code LF} terminated line from the
     * underlying stream. The end of line characters are not included in the
     * result data. If the underlying stream is exhausted before any data is
     * read, an {@code EOFException} is thrown.
     *
     * @return the next line from the input.
     * @throws IOException if the underlying stream throws an IOException during reading.
     */
    public String readLine() throws IOException {
        synchronized (in) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }

            /* make sure we have bytes in the buffer */
            if (pos >= end) {
                fillBuffer();
            }

            /* Look for LF in the buffer */
            for (int i = pos; i != end; ++i) {
                if (buf[i] == LF) {
                    int lineEnd = (i != pos && buf[i - 1] == CR) ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            /* No LF in the buffer so build an accumulator */
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == CR) ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(buf, pos, this.end - pos);
                /* Mark unfilled */
                end = -1;
                fillBuffer();
                /* Try again to find a LF in the buffer */
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == LF) {
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Closes this reader. This implementation closes the underlying source
     * reader and releases the buffer. Calling {@code close()} on a closed
     * reader is a no-op.
     *
     * @throws IOException if an error occurs while closing this reader.
     */
    @Override
    public void close() throws IOException {
        synchronized (in) {
            if (buf != null) {
                buf = null;
                in.close();
            }
        }
    }
}
