/*
 * Holds the paging state of a list response, filled by Gson from the JSON keys named in the
 * annotations.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

data class Pageable (
	@SerializedName("sort") var sort : Sort,
	@SerializedName("offset") var offset : Int,
	@SerializedName("pageSize") var pageSize : Int,
	@SerializedName("pageNumber") var pageNumber : Int,
	@SerializedName("paged") var paged : Boolean,
	@SerializedName("unpaged") var unpaged : Boolean
)
