/*
 * Builds deep links for three navigation apps and returns them in a fixed order. The first is
 * Apple Maps, then Google Maps, then Waze. Each link uses the coordinate string when it is
 * non-null, inserted as given. Otherwise it uses the address, percent-encoded through
 * encodeQueryValue, with a null address encoded as an empty value.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.navigation

import com.garlafen.ondemand.riderapp.interactor.usecase.navigation.GetNavAppsSchemaListUseCase
import io.garlafen.mobileapp.interactor.model.NavAppSchema

class GetNavAppsSchemaListUseCaseImpl() : GetNavAppsSchemaListUseCase {
    override fun invoke(input: GetNavAppsSchemaListUseCase.Input): List<NavAppSchema> {
     val navAppsSchemaList = arrayListOf<NavAppSchema>()
        val navAppsSchema1 = input.latLng?.let {
            "http://maps.apple.com/?daddr=<coordinate>".replace("<coordinate>",it)
        }?:kotlin.run { "http://maps.apple.com/?address=<address>".replace("<address>",encodeQueryValue(input.address?:"")) }
        navAppsSchemaList.add(NavAppSchema("Apple Maps",navAppsSchema1) )
        val navAppsSchema2 =  input.latLng?.let {
            "comgooglemaps://?daddr=<coordinate>&directionsmode=driving".replace("<coordinate>",it)
        }?:kotlin.run { "comgooglemaps://?q=<address>&directionsmode=driving".replace("<address>",encodeQueryValue(input.address?:"")) }
        navAppsSchemaList.add(NavAppSchema("Google Maps",navAppsSchema2) )
        val navAppsSchema3 = input.latLng?.let {
            "waze://?ll=<coordinate>&navigate=false".replace("<coordinate>",it)
        }?:kotlin.run { "waze://?q=<address>".replace("<address>",encodeQueryValue(input.address?:"")) }
        navAppsSchemaList.add(NavAppSchema("Waze",navAppsSchema3) )
        return navAppsSchemaList
    }

    /**
     * Percent-encodes the UTF-8 bytes of value, keeping only ASCII letters, digits and -_.~
     * unchanged and writing every other byte as uppercase %XX; a space becomes %20 and é (bytes C3
     * A9) becomes %C3%A9.
     */
    private fun encodeQueryValue(value: String): String {
        val hex = "0123456789ABCDEF"
        val sb = StringBuilder()
        for (b in value.encodeToByteArray()) {
            // Masking with 0xFF turns a signed byte such as -61 into 195, so both hex lookups stay
            // within 0..15.
            val c = b.toInt() and 0xFF
            val ch = c.toChar()
            if (ch in 'A'..'Z' || ch in 'a'..'z' || ch in '0'..'9' || ch in "-_.~") {
                sb.append(ch)
            } else {
                sb.append('%').append(hex[c shr 4]).append(hex[c and 0xF])
            }
        }
        return sb.toString()
    }
}
