/*
 * Carries the organisation details returned by NetworkClient.getOrgDetails: an id, names and two
 * logo strings.
 */
package com.garlafen.ondemand.riderapp.interactor.data

data class OrgLoginResponse(

    val id: String,
    val name: String,
    val displayName: String,
    val lightLogo : String,
    val miniLogo: String
)
