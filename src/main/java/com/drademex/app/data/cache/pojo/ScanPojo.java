package com.drademex.app.data.cache.pojo;

/**
 * A scan result; nothing produces or reads one yet.
 */
public class ScanPojo {
}
