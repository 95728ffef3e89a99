/*
 * Stand-in for ProgressManager's counting bodies (me.jessyan:progressmanager, not served): a
 * request body that counts the bytes it writes and a response body that counts the bytes read
 * from it, telling the listeners after each chunk.
 */
package me.jessyan.progressmanager.body;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;

public final class ProgressBodies {
    private ProgressBodies() {
    }

    private static void report(List<ProgressListener> listeners, ProgressInfo info) {
        for (ProgressListener listener : listeners) listener.onProgress(info);
    }

    private static void fail(List<ProgressListener> listeners, ProgressInfo info, IOException e) {
        for (ProgressListener listener : listeners) listener.onError(info.getId(), e);
    }

    public static RequestBody request(RequestBody body, List<ProgressListener> listeners) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                ProgressInfo info = new ProgressInfo(System.nanoTime(), contentLength());
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        try {
                            super.write(source, byteCount);
                        } catch (IOException e) {
                            fail(listeners, info, e);
                            throw e;
                        }
                        info.add(byteCount);
                        if (info.getCurrentbytes() == info.getContentLength()) info.finish();
                        report(listeners, info);
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }

    public static ResponseBody response(ResponseBody body, List<ProgressListener> listeners) {
        ProgressInfo info = new ProgressInfo(System.nanoTime(), body.contentLength());
        BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read;
                try {
                    read = super.read(sink, byteCount);
                } catch (IOException e) {
                    fail(listeners, info, e);
                    throw e;
                }
                if (read == -1) info.finish();
                else info.add(read);
                report(listeners, info);
                return read;
            }
        });
        return new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        };
    }
}
