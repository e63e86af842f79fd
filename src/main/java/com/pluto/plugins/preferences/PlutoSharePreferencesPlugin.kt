/*
 * Class whose constructor accepts an identifier defaulting to ID but ignores it.
 */
package com.pluto.plugins.preferences

@Suppress("UNUSED_PARAMETER")
class PlutoSharePreferencesPlugin(
  identifier: String = ID
) {

  companion object {
    const val ID = "shared-preferences"
  }
}
