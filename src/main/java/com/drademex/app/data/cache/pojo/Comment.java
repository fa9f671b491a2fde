package com.drademex.app.data.cache.pojo;

/**
 * One page of an exhibit's (or a user's) comments.
 */
public class Comment extends Page<Comment.Row> {

    public static class Row extends CommentNew {
    }
}
