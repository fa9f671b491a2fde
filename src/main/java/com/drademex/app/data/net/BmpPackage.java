/*
 * Holds one binary response together with the request that produced it. bin stays null until
 * doResponse or setBin is called, which is how a failed fetch shows up.
 */
package com.drademex.app.data.net;

public class BmpPackage {
    private byte[] bin;
    private String url;
    private String tag;
    private String params;

    public BmpPackage(String url, String tag, String params) {
        this.url = url;
        this.tag = tag;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public String getParams() {
        return params;
    }

    public void doResponse(byte[] response) {
        bin = response;
    }

    public byte[] getBin() {
        return bin;
    }

    public void setBin(byte[] bin) {
        this.bin = bin;
    }
}
