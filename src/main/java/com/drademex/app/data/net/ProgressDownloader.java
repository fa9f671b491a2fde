/*
 * Fetches a file through the shared OkHttp client, asking only for the bytes from startPoint
 * onward and writing them into the destination at that offset, so an interrupted download can
 * resume. It wraps the body in ProgressResponseBody, so each read is reported as it happens. The
 * whole run is blocking and must be called off the main thread.
 */
package com.drademex.app.data.net;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file, from a start offset on, reporting progress. update(total, true) comes once the whole file
 * is written; any failure comes as error().
 */
public class ProgressDownloader {

    private final String url;
    private final File destination;
    private final ProgressResponseBody.ProgressListener progressListener;

    public ProgressDownloader(String url, File destination, ProgressResponseBody.ProgressListener progressListener) {
        this.url = url;
        this.destination = destination;
        this.progressListener = progressListener;
    }

    public void download(long startPoint) {
        // A Range header of "bytes=N-" asks the server for everything from byte N to the end; N =
        // 0 asks for the whole file.
        Request request = new Request.Builder().url(url)
                .header("RANGE", "bytes=" + startPoint + "-").build();
        try (Response response = ApiModel.getInstance().get().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                progressListener.error(response.message());
                return;
            }
            ProgressResponseBody body = new ProgressResponseBody(response.body(), progressListener);
            // The expected full size is the bytes already on disk plus the length of this
            // response.
            progressListener.onPreExecute(startPoint + body.contentLength());
            long total = startPoint;
            try (InputStream in = body.byteStream();
                 RandomAccessFile out = new RandomAccessFile(destination, "rw")) {
                // Seeking keeps the first startPoint bytes of an earlier partial file and
                // continues writing right after them.
                out.seek(startPoint);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                }
                // Cuts off anything left past the new end from a longer earlier file; for example,
                // startPoint 1000 plus 500 bytes read gives a file exactly 1500 bytes long.
                out.setLength(total);
            }
            // The in-between updates from ProgressResponseBody count only this response's bytes,
            // while this final one includes startPoint.
            progressListener.update(total, true);
        } catch (IOException | IllegalArgumentException e) {
            progressListener.error(e.getMessage() == null ? e.toString() : e.getMessage());
        }
    }
}
