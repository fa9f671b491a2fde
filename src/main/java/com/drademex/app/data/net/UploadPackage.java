package com.drademex.app.data.net;

import java.io.File;

/**
 * 上传文件: the form field name, the file name sent with it and the file.
 */
public class UploadPackage {
    private final String url;
    private final String name;
    private final String fileName;
    private final File uploadFile;

    public UploadPackage(String url, String name, String fileName, File uploadFile) {
        this.url = url;
        this.name = name;
        this.fileName = fileName;
        this.uploadFile = uploadFile;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public File getUploadFile() {
        return uploadFile;
    }
}
