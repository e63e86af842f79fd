/*
 * Extension that returns the same OkHttpClient builder untouched, adding no interceptor.
 */
@file:JvmName("PlutoOkhttpHelperKt")

package com.pluto.plugins.network.okhttp

import okhttp3.OkHttpClient

fun OkHttpClient.Builder.addPlutoOkhttpInterceptor(): OkHttpClient.Builder = this
