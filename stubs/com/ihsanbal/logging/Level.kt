// Stand-in for the ihsanbal LoggingInterceptor's log levels (not served).
package com.ihsanbal.logging

enum class Level { NONE, BASIC, HEADERS, BODY }
