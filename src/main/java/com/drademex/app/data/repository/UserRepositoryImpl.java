/*
 * Holds the current user and the loaded pages of comments in memory. The user is persisted as JSON
 * under FIELD_USER: save writes it, onCreate reads it back and clear blanks it. getSaveUser
 * rereads the stored copy without touching the field. Comment pages are appended in load order;
 * getComment flattens their rows, and the last page decides whether another page follows and which
 * one.
 */
package com.drademex.app.data.repository;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.drademex.app.data.cache.pojo.Comment;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.domain.repository.UserRepository;
import com.drademex.app.presentation.util.AndroidKit;

import java.util.ArrayList;
import java.util.List;

public class UserRepositoryImpl implements UserRepository {

    public static final String FIELD_USER = "field_user";
    private User user;

    public List<Comment> comments = new ArrayList<>();

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public User getSaveUser() {
        String userS = AndroidKit.getStringPreference(FIELD_USER, "");

        return JsonSerializer.getInstance().deserializeUser(userS);
    }

    @Override
    public void setUser(User user) {
        this.user = user;
    }


    @Override
    public boolean emptyUser() {
        return user == null;
    }

    @Override
    public boolean isTourist() {
        return user == null;
    }

    @Override
    public void save() {
        try {
            if (user != null) {
                String userS = JsonSerializer.getInstance().serializeUser(user);

                AndroidKit.setPreference(FIELD_USER, userS);
            }
        } catch (JsonSyntaxException e) {
            // If serialization fails, nothing is written and the held user is discarded too.
            user = null;
        }
    }

    @Override
    public void clear() {
        AndroidKit.setPreference(FIELD_USER, "");
        user = null;
    }

    @Override
    public void addComment(Comment comment) {
        comments.add(comment);
    }

    @Override
    public List<Comment.Row> getComment() {

        List<Comment.Row> rows = new ArrayList<>();
        for (int i = 0; i < comments.size(); i++) {
            Comment comment = comments.get(i);
            rows.addAll(comment.getRows());
        }
        return rows;
    }

    @Override
    public int nextCommentPage() {
        // Returns 1 when nothing is loaded, so loading starts at the first page. Otherwise it
        // returns the last page's next page, or 0 when that page reports no more. For example,
        // with two pages loaded and the last having hasNext true and next page 3, it returns 3.
        if (emptyComment()) {
            return 1;
        }
        if (hasNextComment()) {
            Comment comment = comments.get(comments.size() - 1);
            return comment.getNextPage();
        }
        return 0;
    }

    @Override
    public boolean hasNextComment() {
        if (comments.size() > 0) {
            Comment comment = comments.get(comments.size() - 1);
            return comment.getHasNext();
        }
        return false;
    }

    @Override
    public boolean emptyComment() {
        return comments.size() == 0;
    }

    @Override
    public void clearComment() {
        comments.clear();
    }

    @Override
    public void onCreate() {
        try {
            String userS = AndroidKit.getStringPreference(FIELD_USER, "");

            // A null result leaves any user already held in place. In the catch, user refers to
            // the field because the local variable exists only inside the try, so bad JSON clears
            // the held user.
            User user = JsonSerializer.getInstance().deserializeUser(userS);
            if (user != null) {
                this.user = user;
            }
        } catch (JsonSyntaxException e) {
            user = null;
        }
    }

    @Override
    public void onDestroy() {
        // Dumps the user and every loaded comment page under a preference key separate from
        // FIELD_USER; onCreate reads only FIELD_USER.
        String json = JsonSerializer.getInstance().getGson().toJson(this);

        AndroidKit.setPreference("UserRepositoryImpl", json);
        Log.i("MyLogger", json + "  UserRepositoryImpl #########################################");
    }
}
