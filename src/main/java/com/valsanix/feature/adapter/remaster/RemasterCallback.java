/*
 * Receives actions on a single ChatItem, which may be null: click, play, save and delete, plus an
 * update that always carries a non-null name and content. It also has an isEnabled query that
 * returns a boolean.
 */
package com.valsanix.feature.adapter.remaster;

import app.model.ChatItem;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RemasterCallback {

    void onItemClick(@Nullable ChatItem item);

    void onItemPlay(@Nullable ChatItem item);

    void onItemSave(@Nullable ChatItem item);

    void onItemDelete(@Nullable ChatItem item);

    boolean isEnabled();

    void onItemUpdate(@Nullable ChatItem item, @NotNull String name, @NotNull String content);
}
