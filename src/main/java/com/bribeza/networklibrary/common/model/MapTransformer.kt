/*
 * Functional interface turning one string-keyed map into another, usable as a lambda.
 */
package com.bribeza.networklibrary.common.model

fun interface MapTransformer {
    fun transform(map: Map<String, Any?>): Map<String, Any?>
}
