package com.meltarix.portal.network.requests

/**
 * How the parts of a composite query are combined.
 */
enum class IncludeOperator {
    AND,
    OR
}
