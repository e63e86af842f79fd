/*
 * Class whose constructor takes an identifier defaulting to ID and stores nothing.
 */
package com.pluto.plugins.rooms.db

class PlutoRoomsDatabasePlugin(
  identifier: String = ID
) {

  companion object {
    const val ID = "rooms-database"
  }
}
