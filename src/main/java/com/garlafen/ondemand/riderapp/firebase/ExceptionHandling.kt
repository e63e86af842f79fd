/*
 * Extension that rethrows the receiving exception, so a call to it never returns normally.
 */
package com.garlafen.ondemand.riderapp.firebase

fun Exception.throwError() {
  throw this
}
