package com.drademex.app.data.cache.pojo;

/**
 * One page of a pavilion's exhibits: the same page of rows as ExhibitsByUser.
 */
public class Exhibits extends ExhibitsByUser {
}
