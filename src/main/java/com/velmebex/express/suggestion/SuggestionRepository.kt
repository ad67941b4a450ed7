/*
 * A thin suspend layer over SuggestionDataSource, where each call passes its argument on unchanged
 * and returns the data source's result.
 */
package com.velmebex.express.suggestion

import javax.inject.Inject

class SuggestionRepository @Inject constructor(
    private val dataSource: SuggestionDataSource,
) {

    suspend fun addSuggest(suggestionBody: SuggestBody) = dataSource.addSuggest(suggestionBody)

    suspend fun getOssKey(file_name: String?) = dataSource.getOssKey(file_name)

    /**
     * TagType() already sets suggest_type to "1", so this default and getSuggestTag's send the
     * same body.
     */
    suspend fun getSuggestReportTag(suggestType: TagType = TagType()) =
        dataSource.getSuggestReportTag(suggestType)

    suspend fun getSuggestTag(suggestType: TagType = TagType(suggest_type = "1")) =
        dataSource.getSuggestTag(suggestType)

    /**
     * With no argument, the list request uses SuggestType's own defaults.
     */
    suspend fun getSuggestionList(suggestType: SuggestType = SuggestType()) =
        dataSource.getSuggestionList(suggestType)

    suspend fun saveCustomerInquiry(body: SaveCustomerInquiryBody) = dataSource.saveCustomerInquiry(body)

    suspend fun suggestResolve(body: ResolveBody) = dataSource.suggestResolve(body)
}
