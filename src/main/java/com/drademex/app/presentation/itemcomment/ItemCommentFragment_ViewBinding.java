/*
 * Connects ItemCommentFragment's view fields to views in its inflated layout and routes clicks on
 * the send button to doSend. The constructor does every lookup at once and throws if a required
 * view is missing. unbind reverses this by nulling the fields and removing the click listener, and
 * it can succeed only once.
 */
package com.drademex.app.presentation.itemcomment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.widget.Toolbar;

public class ItemCommentFragment_ViewBinding implements Unbinder {

    private ItemCommentFragment target;
    private View sendClickView;

    public ItemCommentFragment_ViewBinding(final ItemCommentFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        // The send view is kept in a field so unbind can detach its listener later.
        View view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'doSend'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", Button.class);
        sendClickView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
        // doSend once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSend();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ItemCommentFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.editText = null;
        target.send = null;
        target.recyclerView = null;

        sendClickView.setOnClickListener(null);
        sendClickView = null;
    }
}
