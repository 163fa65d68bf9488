/*
 * Room access to saved favourites in the FavouriteModel table: reads them by type, counts them,
 * inserts with replacement and deletes them.
 */
package app.favourite

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.peldarel.afp.model.response.FavouriteModel

@Dao
interface FavouriteStore {
    /**
     * Returns only rows whose UserFavourite_Type equals the position argument.
     */
    @Query("SELECT * FROM " + FavouriteModel.TABLE_NAME + " WHERE UserFavourite_Type = :position")
    fun getFavourites(position: Int): List<FavouriteModel.UserFavouriteInfo>
    @Delete
    fun remove(item: FavouriteModel.UserFavouriteInfo)
    @Query("SELECT COUNT(*) FROM " + FavouriteModel.TABLE_NAME)
    fun count(): Int
    /**
     * Inserts the item, replacing any row with a conflicting key, and returns the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun getId(item: FavouriteModel.UserFavouriteInfo): Long
    @Query("DELETE FROM " + FavouriteModel.TABLE_NAME)
    fun deleteAll()
}
