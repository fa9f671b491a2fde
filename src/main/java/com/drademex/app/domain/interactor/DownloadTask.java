/*
 * Downloads a file to a given local path, reporting progress through ProgressDownloader. The
 * Request builds the source URL under the server's static images path, or takes a full URL, and
 * carries the target file and the progress listener. executeUseCase does not call the use case
 * callback, so the caller follows the download through the listener.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.net.ProgressDownloader;
import com.drademex.app.data.net.ProgressResponseBody;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

import java.io.File;

/**
 * 下载文件
 */
public class DownloadTask extends UseCase<DownloadTask.Request, DownloadTask.Response> {


    ProgressDownloader downloader;
    ProgressResponseBody.ProgressListener uiProgress;

    @Override
    protected void executeUseCase(Request requestValues) {
        // The listener and the downloader are kept in fields, so they outlive this call, and each
        // execution replaces them.
        uiProgress = requestValues.progressListener;
        downloader = new ProgressDownloader(requestValues.getUrl(), requestValues.downloadFile, requestValues.progressListener);
        downloader.download(0);
    }

    public final static class Request extends RequestValueAdapter {


        ProgressResponseBody.ProgressListener progressListener;
        File downloadFile;

        public Request(String url, File downFile, ProgressResponseBody.ProgressListener progressListener) {
            super(Config.SERVER + "/museum/static/images/" + url);
            this.progressListener = progressListener;
            this.downloadFile = downFile;
        }

        public Request(String name, boolean isFullUrl, File downFile, ProgressResponseBody.ProgressListener progressListener) {
            super(Config.SERVER + "/museum/static/images/" + name);
            // isFullUrl 为 true 时 name 即完整地址
            if (isFullUrl) {
                // With isFullUrl false, name "a.jpg" becomes Config.SERVER plus
                // "/museum/static/images/a.jpg". With true, the prefixed URL is replaced and name
                // is used alone.
                setUrl(name);
            }
            this.progressListener = progressListener;
            this.downloadFile = downFile;
        }

    }

    public final static class Response extends ResponseValueAdapter {
        public Response() {
        }
    }
}
