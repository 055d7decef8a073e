/*
 * Declares Room database operations for app summaries and details. It offers bulk inserts that
 * replace rows on conflict, a lookup in app_detail_table by app id and country code, a listing of
 * app_table by ascending priority, and deletes that empty each table.
 */
package app.strings.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import e.app.entity.AppDetail;
import e.app.entity.AppSummary;

import java.util.List;

@Dao
public interface AppDao {

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   public void insertApps(List<AppSummary> appSummaries);

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   public void insertAppDetails(List<AppDetail> appDetails);

   /**
    * Both parameters must match the same row; when no row matches, Room returns null.
    */
   @Query("SELECT * FROM app_detail_table  WHERE app_id = :appId AND country_code = :countryCode  ")
   public AppDetail getAppDetail(String appId, String countryCode);

   @Query("SELECT * FROM app_table order by priority ASC")
   public List<AppSummary> getAllApps();

   @Query("DELETE FROM app_table ")
   void deleteAllApps();

   @Query("DELETE FROM app_detail_table ")
   void deleteAllAppDetails();
}
