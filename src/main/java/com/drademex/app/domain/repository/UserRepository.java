/*
 * Declares the store for the signed-in user and that user's comment pages; UserLoginTask calls
 * setUser followed by save once a login reply carries a user.
 */
package com.drademex.app.domain.repository;

import com.drademex.app.data.cache.pojo.Comment;
import com.drademex.app.data.cache.pojo.User;

import java.util.List;

public interface UserRepository {

    User getUser();

    User getSaveUser();

    void setUser(User user);

    boolean emptyUser();

    boolean isTourist();

    void save();

    void clear();

    void addComment(Comment comment);

    List<Comment.Row> getComment();

    int nextCommentPage();

    boolean hasNextComment();

    boolean emptyComment();

    void clearComment();

    void onCreate();

    void onDestroy();
}
