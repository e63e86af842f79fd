/*
 * Deprecated extension on HttpClient whose body is empty, so calling it leaves the client
 * unchanged.
 */
@file:JvmName("PlutoKtorInterceptorKt")

package com.pluto.plugins.network.ktor

import io.ktor.client.HttpClient

@Deprecated(message = "install the PlutoKtorInterceptor plugin instead")
fun HttpClient.addPlutoKtorInterceptor() {
  // do nothing
}
