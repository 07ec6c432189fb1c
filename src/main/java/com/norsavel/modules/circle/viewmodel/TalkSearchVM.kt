/*
 * Declares an empty view model for talk search, with no state or requests.
 */
package com.norsavel.modules.circle.viewmodel

import com.norsavel.base.viewmodel.BaseViewModel

class TalkSearchVM : BaseViewModel()
