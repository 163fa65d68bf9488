/*
 * Wraps a byte array that no outside code can reach, and compares and hashes it by content. Every
 * instance comes from copyOf, copyRange or fromUtf8, and each hands the private constructor a
 * fresh array, so the contents never change after construction. Callers read bytes out only
 * through copyTo or newInputStream.
 */
package app.util.bytes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

final class ImmutableBytes {

    private final byte[] bytes;
    /**
     * Cached hash, where 0 means not yet computed; threads that race compute the same value.
     */
    private volatile int hash = 0;

    static {
        new ImmutableBytes(new byte[0]);
    }

    private ImmutableBytes(byte[] bytes) {
        super();
        this.bytes = bytes;
    }

    public static ImmutableBytes copyOf(byte[] bytes) {
        return copyRange(bytes, 0, bytes.length);
    }

    public static ImmutableBytes copyRange(byte[] array, int offset, int length) {
        // A negative length throws NegativeArraySizeException, and a range outside the array makes
        // arraycopy throw IndexOutOfBoundsException.
        byte[] bytes = new byte[length];
        System.arraycopy(array, offset, bytes, 0, length);
        return new ImmutableBytes(bytes);
    }

    public static ImmutableBytes fromUtf8(String string) {
        try {
            return new ImmutableBytes(string.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException exception) {
            // Every Java platform must support UTF-8, so getBytes is not expected to throw here.
            throw new RuntimeException("UTF-8 not supported.", exception);
        }
    }

    public void copyTo(byte[] dest, int srcOffset, int destOffset, int size) {
        System.arraycopy(bytes, srcOffset, dest, destOffset, size);
    }

    public InputStream newInputStream() {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableBytes)) {
            return false;
        }
        ImmutableBytes other = (ImmutableBytes) obj;
        int size = bytes.length;
        if (size != other.bytes.length) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (bytes[i] != other.bytes[i]) {
                return false;
            }
        }
        return true;
    }

    public int size() {
        return bytes.length;
    }

    @Override
    public int hashCode() {
        int localHash = hash;
        if (localHash == 0) {
            // Starts from the length and folds in each signed byte; for bytes {1, 2}: 2*31+1 = 63,
            // then 63*31+2 = 1955.
            localHash = bytes.length;
            for (byte b : bytes) {
                localHash = (localHash * 31) + b;
            }
            // Prevent a zero hash code.
            if (localHash == 0) {
                localHash = 1;
            }
            hash = localHash;
        }
        return localHash;
    }
}
