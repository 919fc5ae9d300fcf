/*
 * Stand-in for Fresco's native memory (NativePooledByteBufferFactory over NativeMemoryChunk), which
 * needs libimagepipeline.so that the JVM host can't load: the encoded image bytes are held on the
 * Java heap, in byte arrays.
 */
package com.qualeno.imageloader;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.common.memory.PooledByteBufferOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HeapByteBufferFactory implements PooledByteBufferFactory {

    @Override
    public PooledByteBuffer newByteBuffer(int size) {
        // A size of zero is accepted here and gives an empty buffer; Fresco's native factory
        // requires a size above zero.
        return new Buffer(new byte[size]);
    }

    @Override
    public PooledByteBuffer newByteBuffer(InputStream inputStream) throws IOException {
        return newByteBuffer(inputStream, 0);
    }

    @Override
    public PooledByteBuffer newByteBuffer(byte[] bytes) {
        return new Buffer(bytes.clone());
    }

    @Override
    public PooledByteBuffer newByteBuffer(InputStream inputStream, int initialCapacity) throws IOException {
        Stream stream = newOutputStream(initialCapacity);
        byte[] chunk = new byte[16 * 1024];
        for (int n; (n = inputStream.read(chunk)) != -1; ) {
            stream.write(chunk, 0, n);
        }
        return stream.toByteBuffer();
    }

    @Override
    public PooledByteBufferOutputStream newOutputStream() {
        return newOutputStream(0);
    }

    @Override
    public Stream newOutputStream(int initialCapacity) {
        return new Stream(initialCapacity);
    }

    static class Stream extends PooledByteBufferOutputStream {
        private final ByteArrayOutputStream bytes;

        Stream(int initialCapacity) {
            bytes = new ByteArrayOutputStream(Math.max(initialCapacity, 32));
        }

        @Override
        public void write(int b) {
            bytes.write(b);
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            bytes.write(buffer, offset, count);
        }

        @Override
        public PooledByteBuffer toByteBuffer() {
            return new Buffer(bytes.toByteArray());
        }

        @Override
        public int size() {
            return bytes.size();
        }
    }

    static class Buffer implements PooledByteBuffer {
        private final byte[] bytes;
        private boolean closed;

        Buffer(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int size() {
            return bytes.length;
        }

        @Override
        public byte read(int offset) {
            // Reads go on after close here; Fresco's pooled buffers check validity first and throw
            // ClosedException once closed.
            return bytes[offset];
        }

        @Override
        public int read(int offset, byte[] buffer, int bufferOffset, int length) {
            int count = Math.min(length, bytes.length - offset);
            System.arraycopy(bytes, offset, buffer, bufferOffset, count);
            return count;
        }

        @Override
        public long getNativePtr() {
            throw new UnsupportedOperationException("heap buffer");
        }

        @Override
        public void close() {
            closed = true;
        }

        @Override
        public boolean isClosed() {
            return closed;
        }
    }
}
