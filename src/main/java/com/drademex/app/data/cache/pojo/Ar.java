package com.drademex.app.data.cache.pojo;

/**
 * An AR entry (findAR); nothing reads its fields yet.
 */
public class Ar {
}
