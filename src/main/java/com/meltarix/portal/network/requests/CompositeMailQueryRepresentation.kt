package com.meltarix.portal.network.requests

import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Body of the composite mail search (Mail/Query). The [conditions] are combined with [operator]
 * (AND when null). [folders] and [excludeFolders] name folder types such as "INBOX" or "TRASH";
 * [from] and [size] page through the results in [sort] order. Null fields are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CompositeMailQueryRepresentation(
    val operator: IncludeOperator? = null,
    val conditions: List<SingleMailQueryRepresentation>,
    val from: Int? = null,
    val sort: String? = null,
    val size: Int? = null,
    val accounts: List<String>? = null,
    val folders: List<String>? = null,
    val excludeFolders: List<String>? = null,
    val tagsShowAll: Boolean? = null
)
