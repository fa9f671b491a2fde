/*
 * Stand-in for hongyang's base-rvadapter (com.zhy.adapter.recyclerview) LoadMoreWrapper. The app
 * only names it as the type of a field it never sets (ItemCommentFragment), so it has no members.
 */
package com.zhy.adapter.recyclerview.wrapper;

public class LoadMoreWrapper {
}
