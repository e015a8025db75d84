package com.meltarix.portal.android.cocos

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory

/** Turns the class of a configuration into the type its JSON is mapped to. */
object TypeConstructor {
    @JvmStatic
    fun constructType(type: Class<*>): JavaType = TypeFactory.defaultInstance().constructType(type)
}
