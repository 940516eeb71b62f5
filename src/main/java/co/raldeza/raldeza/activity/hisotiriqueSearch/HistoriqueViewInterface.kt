package co.raldeza.raldeza.activity.hisotiriqueSearch

import io.swagger.client.model.UserSearchHistoryData

/**
 * purpose: contains 2 functions, one to know when results found ,the other when result not Found
 */
interface HistoriqueViewInterface {
    /**
     * The presenter calls this only with a non-empty list.
     */
    fun loadUserSearchHistory(list: List<UserSearchHistoryData>)

    /**
     * Called for a null or empty result.
     */
    fun showEmptyList()
}
