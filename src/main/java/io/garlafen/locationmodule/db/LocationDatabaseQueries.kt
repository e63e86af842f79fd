/*
 * Wraps SQL access to the Locations table over a SqlDriver. It can read up to 20 rows, insert or
 * replace a row by id, delete a set of ids, and clear the table. Reads return Query objects whose
 * mapper turns cursor columns into a caller's type. Each write runs through the driver, then
 * notifies listeners of Locations queries so they fetch again.
 */
package io.garlafen.locationmodule.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class LocationDatabaseQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Reads columns by position 0 to 13, so the table's column order must match the mapper's
   * parameter order. A null in any column makes !! throw. With no ORDER BY, SQLite decides which
   * 20 rows come back.
   */
  public fun <T : Any> getAllLocations(mapper: (
    id: String,
    lat: Double,
    lng: Double,
    speed: Double,
    accuracy: Double,
    last_location_capture_at: Long,
    firebase_ping_time: Long,
    battery: Double,
    calculated_speed: Double,
    ge: Long,
    hub_code: String,
    lp: String,
    is_mock: Long,
    lsvt: Long,
  ) -> T): Query<T> = Query(-289874430, arrayOf("Locations"), driver, "LocationDatabase.sq",
      "getAllLocations", "SELECT * FROM Locations LIMIT 20") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getDouble(1)!!,
      cursor.getDouble(2)!!,
      cursor.getDouble(3)!!,
      cursor.getDouble(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getDouble(7)!!,
      cursor.getDouble(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getLong(12)!!,
      cursor.getLong(13)!!
    )
  }

  /**
   * Passes the Locations constructor as the mapper, which gives one data object per row.
   */
  public fun getAllLocations(): Query<Locations> = getAllLocations { id, lat, lng, speed, accuracy,
      last_location_capture_at, firebase_ping_time, battery, calculated_speed, ge, hub_code, lp,
      is_mock, lsvt ->
    Locations(
      id,
      lat,
      lng,
      speed,
      accuracy,
      last_location_capture_at,
      firebase_ping_time,
      battery,
      calculated_speed,
      ge,
      hub_code,
      lp,
      is_mock,
      lsvt
    )
  }

  /**
   * INSERT OR REPLACE overwrites a row whose id already exists instead of rejecting it. Bind
   * indexes 0 to 13 follow the column list.
   */
  public fun insertLocation(locations: Locations) {
    driver.execute(-1683480865, "INSERT OR REPLACE INTO Locations ( id, lat, lng, speed, accuracy, last_location_capture_at, firebase_ping_time, battery, calculated_speed, ge, hub_code, lp, is_mock, lsvt ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 14) {
          bindString(0, locations.id)
          bindDouble(1, locations.lat)
          bindDouble(2, locations.lng)
          bindDouble(3, locations.speed)
          bindDouble(4, locations.accuracy)
          bindLong(5, locations.last_location_capture_at)
          bindLong(6, locations.firebase_ping_time)
          bindDouble(7, locations.battery)
          bindDouble(8, locations.calculated_speed)
          bindLong(9, locations.ge)
          bindString(10, locations.hub_code)
          bindString(11, locations.lp)
          bindLong(12, locations.is_mock)
          bindLong(13, locations.lsvt)
        }
    notifyQueries(-1683480865) { emit ->
      emit("Locations")
    }
  }

  /**
   * createArguments builds one placeholder per id, so three ids give (?, ?, ?), and each is bound
   * in iteration order. The SQL text changes with the size, so no fixed identifier is passed to
   * execute.
   */
  public fun deleteLocations(id: Collection<String>) {
    val idIndexes = createArguments(count = id.size)
    driver.execute(null, "DELETE FROM Locations WHERE id IN $idIndexes", id.size) {
      id.forEachIndexed { index, parameter ->
        bindString(index, parameter)
      }
    }
    notifyQueries(2066557634) { emit ->
      emit("Locations")
    }
  }

  /**
   * Deletes every row of Locations; the table itself remains.
   */
  public fun dropAllTables() {
    driver.execute(-1496029754, """DELETE FROM Locations""", 0)
    notifyQueries(-1496029754) { emit ->
      emit("Locations")
    }
  }
}
