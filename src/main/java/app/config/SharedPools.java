/*
 * One static EmojiKeyHelper, built with 5, shared through the pool field.
 */
package app.config;

import app.emoji.EmojiKeyHelper;

public abstract class SharedPools {

    public static final EmojiKeyHelper pool = new EmojiKeyHelper(5);
}
