/*
 * Declares the Room database for cached AI conversations and messages and lazily builds one
 * process-wide instance, using double-checked locking on a volatile field.
 */
package com.smarthome.ai.storage;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.segment.analytics.kotlin.core.t0_2;

/**
 * Room database for the AI chat feature. Singleton — accessed via [getInstance].
 */
public abstract class AiChatDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "ai_chat.db";
    private static volatile AiChatDatabase sInstance;

    public abstract AiConversationDao conversationDao();
    public abstract AiMessageDao messageDao();

    public static AiChatDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AiChatDatabase.class) {
                if (sInstance == null) {
                    // The application context is passed so the singleton never holds on to a
                    // shorter-lived context.
                    RoomDatabase.Builder builder = t0_2.c(
                                    context.getApplicationContext(),
                                    AiChatDatabase.class,
                                    DATABASE_NAME);
                    // When a version change has no migration, Room drops and recreates the tables
                    // instead of failing to open, and the cached chats are lost.
                    builder.fallbackToDestructiveMigration();
                    sInstance = (AiChatDatabase) builder.build();
                }
            }
        }
        return sInstance;
    }
}
