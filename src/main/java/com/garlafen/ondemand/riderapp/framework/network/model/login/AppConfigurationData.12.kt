package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

// The kotlinx.serialization plugin generates the serializer and the companion's serializer() accessor.
@Serializable class AppConfigurationData
