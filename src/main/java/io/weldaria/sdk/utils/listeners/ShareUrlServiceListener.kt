package io.weldaria.sdk.utils.listeners



interface ShareUrlServiceListener {
    fun onCreated()
    fun onProcessed(isSucceed: Boolean)
    fun onDestroyed()
}
