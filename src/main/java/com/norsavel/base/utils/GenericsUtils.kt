@file:JvmName("GenericsUtils")

package com.norsavel.base.utils

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * The class given as type argument number index of stopClass, read from obj's class chain.
 * Type parameters passed through generic subclasses on the way are followed to the class that
 * fixes them; one left open gives its bound (e.g. BaseViewModel).
 */
@Suppress("UNCHECKED_CAST")
fun <T> getGenericsClass(obj: Any, stopClass: Class<*>, index: Int): Class<T> {
    val resolved = HashMap<TypeVariable<*>, Type>()
    var cls: Class<*> = obj.javaClass
    while (cls != stopClass) {
        val superClass = cls.superclass
            ?: throw IllegalArgumentException("${obj.javaClass.name} does not extend ${stopClass.name}")
        val superType = cls.genericSuperclass
        if (superType is ParameterizedType) {
            val params = superClass.typeParameters
            superType.actualTypeArguments.forEachIndexed { i, arg ->
                resolved[params[i]] = if (arg is TypeVariable<*>) resolved[arg] ?: arg else arg
            }
        }
        cls = superClass
    }
    return rawClass(resolved[stopClass.typeParameters[index]] ?: stopClass.typeParameters[index]) as Class<T>
}

private fun rawClass(type: Type): Class<*> = when (type) {
    is Class<*> -> type
    is ParameterizedType -> rawClass(type.rawType)
    is GenericArrayType -> java.lang.reflect.Array.newInstance(rawClass(type.genericComponentType), 0).javaClass
    is TypeVariable<*> -> rawClass(type.bounds.firstOrNull() ?: Any::class.java)
    else -> Any::class.java
}
