/*
 * Fetches a fixed documentation page as text through a Ktor client, while test only prints a fixed
 * message.
 */
package com.garlafen.ondemand.core

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText

class CoreTest {

    private val client: HttpClient = HttpClient()

    suspend fun getHtml(): String = client.get("https://ktor.io/docs").bodyAsText()

    fun test() {

        println("working Here")
    }
}
