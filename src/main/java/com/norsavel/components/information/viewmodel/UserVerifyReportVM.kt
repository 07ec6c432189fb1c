/*
 * Holds only a mutable cardId, starting at 0, and makes no requests.
 */
package com.norsavel.components.information.viewmodel

import com.norsavel.base.viewmodel.BaseViewModel

class UserVerifyReportVM() : BaseViewModel() {

    var cardId = 0//CustomerId
}
