/*
 * Room database holding the favourite records, with one lazily built instance shared across the
 * process by getDatabase and its DAO reached through favouriteDao.
 */
package com.peldarel.afp.sql

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.favourite.FavouriteStore
import com.peldarel.afp.model.response.FavouriteModel

@Database(entities = [FavouriteModel.UserFavouriteInfo::class], version = 1)
abstract class FavouriteDataBase: RoomDatabase() {
    abstract fun favouriteDao(): FavouriteStore

    companion object {
        private var instance: FavouriteDataBase? = null
        /**
         * The first call builds the database named favourite; later calls return the cached
         * instance and ignore the context passed in.
         */
        fun getDatabase(context: Context): FavouriteDataBase {
            if(instance == null){
                instance = Room.databaseBuilder(context, FavouriteDataBase::class.java, "favourite").build()
            }
            return instance as FavouriteDataBase
        }
    }
}
