package com.drademex.app.data.cache.pojo;

/**
 * One period of a pavilion's past exhibitions (getPavilionTime); nothing reads its fields yet.
 */
public class HuiguTime {
}
