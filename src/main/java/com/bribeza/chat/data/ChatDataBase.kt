/*
 * Gives the whole process one chat Room database, built lazily on first use from the application
 * context.
 */
package com.bribeza.chat.data

import androidx.room.Room
import androidx.room.RoomDatabase
import com.bribeza.base.app.ProxyBaseApplication
import com.bribeza.chat.data.dao.IsoExaDeHemiView_2

/** The chat's Room database (chat_conversation, chat_message_info); ChatDataBase_Impl is its implementation. */
abstract class ChatDataBase : RoomDatabase() {

    abstract fun chatConversationDao(): IsoExaDeHemiView_2

    companion object {
        /**
         * Volatile together with the second null check inside synchronized means threads that race
         * on the first call build the database once.
         */
        @Volatile
        private var instance: ChatDataBase? = null

        @JvmStatic
        fun getInstance(): ChatDataBase = instance ?: synchronized(this) {
            // Stored in the file chat.db; no migrations are added to the builder.
            instance ?: Room.databaseBuilder(ProxyBaseApplication.appContext, ChatDataBase::class.java, "chat.db")
                .build().also { instance = it }
        }
    }
}
